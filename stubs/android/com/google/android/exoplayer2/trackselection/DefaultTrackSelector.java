// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// the default track selector.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector implements TrackSelector {
}
