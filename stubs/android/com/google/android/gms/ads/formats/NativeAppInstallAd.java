// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// an app install native ad. Price, store and star rating may be null; the
// icon is always there.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {
    /**
     * The SDK's class is abstract with no public constructor, and its ads come only from a loader.
     */
    public NativeAppInstallAd(String headline, String body, String callToAction,
            NativeAd.Image icon, String price, String store, Double starRating) {
        super(headline, body, callToAction, icon, price, store, starRating, null, null, null);
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
