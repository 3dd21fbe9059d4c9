// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// the base of the native ads, holding their assets. Each kind fills the
// assets it has; the others stay null (images: empty).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final NativeAd.Image icon;
    private final String price;
    private final String store;
    private final Double starRating;
    private final String advertiser;
    private final List<NativeAd.Image> images;
    private final NativeAd.Image logo;

    NativeAd(String headline, String body, String callToAction, NativeAd.Image icon,
            String price, String store, Double starRating, String advertiser,
            List<NativeAd.Image> images, NativeAd.Image logo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
        this.images = images == null ? Collections.<NativeAd.Image>emptyList() : images;
        this.logo = logo;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public NativeAd.Image getLogo() {
        return logo;
    }

    /** An image asset of a native ad. */
    public abstract static class Image {
        /**
         * Image gives only a drawable here; the SDK's image also gives its URI and scale.
         */
        public abstract Drawable getDrawable();
    }
}
