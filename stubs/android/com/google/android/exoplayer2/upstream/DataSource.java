// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// where media bytes are read from.
package com.google.android.exoplayer2.upstream;

/**
 * Declares none of ExoPlayer's open, read or close methods.
 */
public interface DataSource {
    /** Makes data sources. */
    interface Factory {
    }
}
