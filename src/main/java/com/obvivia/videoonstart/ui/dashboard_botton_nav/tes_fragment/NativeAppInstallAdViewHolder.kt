/*
 * Binds an app install ad layout when the holder is built. It treats the root view as the ad view
 * and registers a child view for each asset: media, headline, body, call to action, icon, price,
 * rating and store. Code that fills the holder later relies on these views being registered.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAppInstallAdView
import com.obvivia.videoonstart.R

class NativeAppInstallAdViewHolder(adView: View) :
    RecyclerView.ViewHolder(adView) {
    init {
        // The root view must be a NativeAppInstallAdView, or this cast throws a
        // ClassCastException.
        val appInstallAdView = adView as NativeAppInstallAdView

        // The MediaView is used to display video assets of an app install ad.
        val mediaView: MediaView = adView.findViewById(R.id.appinstall_media)
        appInstallAdView.setMediaView(mediaView)

        // Register the view used for each individual asset.
        appInstallAdView
            .setHeadlineView(adView.findViewById(R.id.appinstall_headline))
        appInstallAdView
            .setBodyView(adView.findViewById(R.id.appinstall_body))
        appInstallAdView
            .setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action))
        appInstallAdView
            .setIconView(adView.findViewById(R.id.appinstall_app_icon))
        appInstallAdView
            .setPriceView(adView.findViewById(R.id.appinstall_price))
        appInstallAdView
            .setStarRatingView(adView.findViewById(R.id.appinstall_stars))
        appInstallAdView
            .setStoreView(adView.findViewById(R.id.appinstall_store))
    }

}
