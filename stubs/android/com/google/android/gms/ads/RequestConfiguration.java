// Stand-in for the Google Mobile Ads SDK (an ad service, not available here):
// the global settings applied to every ad request. Only the maximum ad
// content rating is kept; an empty string means none was set.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    /**
     * Keeps only the rating; the SDK's configuration also holds test device ids and child-directed
     * and under-age tags.
     */
    private final String maxAdContentRating;

    private RequestConfiguration(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating);
    }

    public static final class Builder {
        private String maxAdContentRating = "";

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating);
        }
    }
}
