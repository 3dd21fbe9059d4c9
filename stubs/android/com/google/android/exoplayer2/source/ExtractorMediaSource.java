// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// media read from a URI. It only keeps the URI and the data source factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, Handler eventHandler,
            EventListener eventListener) {
        // The extractors factory, handler and listener are ignored; ExoPlayer uses them to parse
        // the media and report load errors.
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return uri;
    }

    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    /** Told about load errors; none happen here. */
    public interface EventListener {
    }
}
