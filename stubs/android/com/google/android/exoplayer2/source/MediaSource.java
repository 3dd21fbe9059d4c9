// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// media a player can prepare.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
