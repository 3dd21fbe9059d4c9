// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// the default extractors factory.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
