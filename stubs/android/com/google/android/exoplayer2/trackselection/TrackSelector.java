// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// picks the tracks a player renders.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelector {
}
