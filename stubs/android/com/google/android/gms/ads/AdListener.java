// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// callbacks about an ad's lifecycle. Each does nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's other callbacks, such as onAdOpened.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
