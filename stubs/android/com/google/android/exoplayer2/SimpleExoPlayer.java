// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// a player. Preparing a source makes it ready at once; stop makes it idle.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer implements Player {
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        // The player is ready at once, unlike ExoPlayer, which first reports buffering and loads
        // the source asynchronously.
        playbackState = STATE_READY;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public void stop() {
        playbackState = STATE_IDLE;
    }

    public void release() {
        playbackState = STATE_IDLE;
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
