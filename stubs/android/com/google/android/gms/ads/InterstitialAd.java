// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// a full-screen ad. A load is filled at once; a show counts itself and closes
// at once, as if the user had dismissed the ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    private int showCount;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Like the real SDK, an ad that is not loaded is not shown. */
    public void show() {
        if (!loaded) {
            return;
        }
        showCount++;
        loaded = false;
        // The ad closes within show, whereas the SDK opens a full-screen activity and reports
        // closing only after the user dismisses it.
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    /** How many times an ad was shown. */
    public int getShowCount() {
        return showCount;
    }
}
