package com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.obvivia.videoonstart.R

class UnifiedNativeAdViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Unlike the other holders, this ad view is a child with id ad_view rather than the root. It
     * is exposed so an ad can be bound to it. It is initialized before init runs, so the lookups
     * below can use it.
     */
    val adView: UnifiedNativeAdView = view.findViewById(R.id.ad_view)

    init {

        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)
        // ad_media must be a MediaView, or this lookup throws.
        adView.mediaView = mediaView

        // Register the view used for each individual asset.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

    }

}
