// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// a content native ad. The image list may be empty and the logo null.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeContentAd extends NativeAd {
    /**
     * The SDK's class is abstract with no public constructor, and its ads come only from a loader.
     */
    public NativeContentAd(String headline, String body, String callToAction, String advertiser,
            List<NativeAd.Image> images, NativeAd.Image logo) {
        super(headline, body, callToAction, null, null, null, null, advertiser, images, logo);
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
