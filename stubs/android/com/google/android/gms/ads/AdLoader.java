// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// loads native ads. Every request is filled at once with placeholder ads
// that say they are stand-ins, unless a test turns filling off.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;

public final class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;
    private boolean loading;
    private static boolean fill = true;

    private AdLoader(Builder builder) {
        unifiedListener = builder.unifiedListener;
        appInstallListener = builder.appInstallListener;
        contentListener = builder.contentListener;
        adListener = builder.adListener;
    }

    /** Only tests call this; without fill every unified ad fails with "no fill" (3). */
    public static void setStandInFill(boolean filled) {
        fill = filled;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Delivers one ad, of the first kind asked for: app install, content, then unified. */
    public void loadAd(AdRequest request) {
        // Ads are delivered synchronously within this call, the request is ignored, and delivery
        // happens even after setStandInFill(false). The SDK instead loads over the network, calls
        // back later, and reports onAdFailedToLoad with code 3 when nothing fills.
        loading = false;
        if (appInstallListener != null) {
            appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(
                    "Stand-in ad 1", "Stand-in native ad", "Open", colorImage(), null, null, null));
        } else if (contentListener != null) {
            contentListener.onContentAdLoaded(new NativeContentAd(
                    "Stand-in ad 1", "Stand-in native ad", "Open", "Stand-in",
                    Collections.<NativeAd.Image>emptyList(), null));
        } else if (unifiedListener != null) {
            unifiedListener.onUnifiedNativeAdLoaded(unifiedAd(1));
        }
    }

    /** Delivers count unified ads in turn; isLoading() is false while the last is delivered. */
    public void loadAds(AdRequest request, int count) {
        for (int i = 1; i <= count; i++) {
            loading = i < count;
            if (!fill) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3);
                }
            } else if (unifiedListener != null) {
                unifiedListener.onUnifiedNativeAdLoaded(unifiedAd(i));
            }
        }
        loading = false;
    }

    private static UnifiedNativeAd unifiedAd(int number) {
        return new UnifiedNativeAd("Stand-in ad " + number, "Stand-in native ad", "Open",
                null, null, null, null, "Stand-in");
    }

    private static NativeAd.Image colorImage() {
        final Drawable drawable = new ColorDrawable(Color.GRAY);
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored; the SDK's builder uses them to make its
         * requests.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(
                UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            unifiedListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
