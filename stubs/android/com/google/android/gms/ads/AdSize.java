// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// a banner size. Only the smart banner (full screen width) is used here.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Has no width or height, unlike the SDK's sizes.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
