// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// makes the extractors that read media containers.
package com.google.android.exoplayer2.extractor;

/**
 * Declares no methods, unlike ExoPlayer's createExtractors.
 */
public interface ExtractorsFactory {
}
