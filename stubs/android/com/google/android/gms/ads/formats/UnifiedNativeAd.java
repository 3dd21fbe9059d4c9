// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// a unified native ad. Icon, price, store, star rating and advertiser may be
// null.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd extends NativeAd {
    /**
     * The SDK's class is abstract with no public constructor, and its ads come only from a loader.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction, NativeAd.Image icon,
            String price, String store, Double starRating, String advertiser) {
        super(headline, body, callToAction, icon, price, store, starRating, advertiser, null, null);
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
