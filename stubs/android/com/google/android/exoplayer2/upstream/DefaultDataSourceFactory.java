// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// the default data source factory. It keeps the user agent it was given.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        // The context is ignored, unlike in ExoPlayer.
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
