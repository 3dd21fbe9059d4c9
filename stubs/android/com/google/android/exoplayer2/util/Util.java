// Stand-in for ExoPlayer 2 (a video player library, not available here; nothing is decoded):
// utilities.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    private Util() {
    }

    /**
     * Builds a user agent from the app's name and version, e.g.
     * "Exo/1.0 (Linux;Android 10) ExoPlayerLib", with "?" for a missing version name.
     */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        if (versionName == null) {
            versionName = "?";
        }
        // Ends with a bare ExoPlayerLib, where ExoPlayer appends its library version after a
        // slash.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib";
    }
}
