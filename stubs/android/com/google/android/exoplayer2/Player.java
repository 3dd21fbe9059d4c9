// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// the playback states.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;

    int getPlaybackState();
}
