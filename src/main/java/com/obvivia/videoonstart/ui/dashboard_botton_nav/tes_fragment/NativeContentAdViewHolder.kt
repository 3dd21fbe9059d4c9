/*
 * Registers the child views of a content ad layout for their assets when the holder is built.
 * Unlike the app install holder, it uses an image view and sets no MediaView.
 */
package com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.NativeContentAdView
import com.obvivia.videoonstart.R

class NativeContentAdViewHolder(adView: View) :
    RecyclerView.ViewHolder(adView) {
    init {
        // The root view must be a NativeContentAdView, or this cast throws.
        val contentAdView = adView as NativeContentAdView

        // Register the view used for each individual asset.
        contentAdView
            .setHeadlineView(adView.findViewById(R.id.contentad_headline))
        contentAdView
            .setImageView(adView.findViewById(R.id.contentad_image))
        contentAdView
            .setBodyView(adView.findViewById(R.id.contentad_body))
        contentAdView
            .setCallToActionView(adView.findViewById(R.id.contentad_call_to_action))
        contentAdView
            .setLogoView(adView.findViewById(R.id.contentad_logo))
        contentAdView
            .setAdvertiserView(adView.findViewById(R.id.contentad_advertiser))
    }

}
