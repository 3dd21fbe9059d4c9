/*
 * Shows a fixed list of content entities in a RecyclerView, choosing per position between an
 * app-install ad layout, a content ad layout and a content row. getItemViewType sorts each element
 * by its runtime type. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder sorts the same position again, casts the element and fills the row. Ad rows go
 * through populateAppInstallAdView or populateContentAdView, which hide views for missing optional
 * fields and then hand the ad to its view. Content rows get three text fields and a thumbnail
 * loaded by Picasso.
 */
package com.obvivia.videoonstart.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.formats.NativeAppInstallAd
import com.google.android.gms.ads.formats.NativeAppInstallAdView
import com.google.android.gms.ads.formats.NativeContentAd
import com.google.android.gms.ads.formats.NativeContentAdView
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment.NativeAppInstallAdViewHolder
import com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment.NativeContentAdViewHolder
import com.squareup.picasso.Picasso

/**
 * The list is read by index in getItemViewType and onBindViewHolder, so every position
 * RecyclerView passes must be below its size, which getItemCount reports.
 */
class SingleAlbumAdapter(private val mstContent: List<MstContentEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes are shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * they must stay distinct from each other.
     */
    private val NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1

    private val NATIVE_CONTENT_AD_VIEW_TYPE = 2

    /**
     * Zero is also the fallback: any element that is neither ad type gets this code and a content
     * row.
     */
    private var PHOTO_ITEM_VIEW_TYPE = 0


    override fun getItemViewType(position: Int):Int {
        // Typing the element as Any lets the checks below compare it against the ad classes; if an
        // object matched both, the app-install check comes first and wins.
        val recycleViewItem: Any = mstContent[position]
        return when {
            recycleViewItem is NativeAppInstallAd -> NATIVE_APP_INSTALL_AD_VIEW_TYPE
            recycleViewItem is NativeContentAd -> NATIVE_CONTENT_AD_VIEW_TYPE
            else -> PHOTO_ITEM_VIEW_TYPE
        }


    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches item views
     * itself; an unknown view type falls back to the same content row as type zero.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NATIVE_APP_INSTALL_AD_VIEW_TYPE -> {
                val appInstallView = LayoutInflater.from(parent.context).inflate(R.layout.ad_app_install, parent, false)
                NativeAppInstallAdViewHolder(appInstallView)
            }
            NATIVE_CONTENT_AD_VIEW_TYPE -> {
                val contentView = LayoutInflater.from(parent.context).inflate(R.layout.ad_content, parent, false)
                NativeContentAdViewHolder(contentView)
            }
            PHOTO_ITEM_VIEW_TYPE -> {
                val photoView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_content_youtube, parent, false)
                ViewHolderPhotoItem(photoView)
            }
            else -> {
                val photoView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_content_youtube, parent, false)
                ViewHolderPhotoItem(photoView)
            }
        }
    }



    override fun getItemCount(): Int {
        return mstContent.size
    }

    /**
     * The branch is chosen by recomputing the view type from the position, so it matches the
     * holder created for that type in onCreateViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            NATIVE_APP_INSTALL_AD_VIEW_TYPE -> {
                // The cast of itemView needs the root of ad_app_install to be a
                // NativeAppInstallAdView; any other root throws ClassCastException here.
                val nativeAppInstallAd = mstContent[position] as NativeAppInstallAd
                populateAppInstallAdView(nativeAppInstallAd, viewHolder.itemView as NativeAppInstallAdView)
            }

            NATIVE_CONTENT_AD_VIEW_TYPE -> {
                // Same rule as above: the root of ad_content must be a NativeContentAdView.
                val nativeContentAd = mstContent[position] as NativeContentAd
                populateContentAdView(nativeContentAd, viewHolder.itemView as NativeContentAdView)
            }

            PHOTO_ITEM_VIEW_TYPE -> {
                // The check guards against a holder of another class; in that case the row is left
                // unbound.
                if (viewHolder is ViewHolderPhotoItem) {
                    // The local shadows the list property, but the right side still reads the
                    // list, because a local is not in scope inside its own initializer.
                    val mstContent = mstContent[position]
                    val context = viewHolder.videoImageView.context

                    viewHolder.titleContentYtTextView.text = mstContent.judul_content
                    viewHolder.subTitleContentYtTextView.text = mstContent.sub_judul_content
                    viewHolder.categoryContentYtTextView.text = mstContent.menu_name

                    // Picasso loads the image named by img_content asynchronously and, for a
                    // recycled holder, replaces any earlier request aimed at the same ImageView.
                    Picasso.with(context)
                        .load("https://media.example/temp/file/${mstContent.img_content}")
                        .into(viewHolder.videoImageView)
                }
            }
            else -> {
                if (viewHolder is ViewHolderPhotoItem) {
                    val mstContent = mstContent[position]
                    val context = viewHolder.videoImageView.context

                    viewHolder.titleContentYtTextView.text = mstContent.judul_content
                    viewHolder.subTitleContentYtTextView.text = mstContent.sub_judul_content
                    viewHolder.categoryContentYtTextView.text = mstContent.menu_name

                    Picasso.with(context)
                        .load("https://media.example/temp/file/${mstContent.img_content}")
                        .into(viewHolder.videoImageView)
                }
            }
        }
    }


    /**
     * Populates [NativeAppInstallAdView] with data from [NativeAppInstallAd].
     */
    private fun populateAppInstallAdView(nativeAppInstallAd: NativeAppInstallAd, adView: NativeAppInstallAdView) {
        (adView.iconView as ImageView).setImageDrawable(nativeAppInstallAd.icon.drawable)
        (adView.headlineView as TextView).text = nativeAppInstallAd.headline
        (adView.bodyView as TextView).text = nativeAppInstallAd.body
        (adView.callToActionView as Button).text = nativeAppInstallAd.callToAction

        /* If ad has a price, show it in a text view. Ads may have these fields populated with
         * null values, hence checking if this field is null, and setting visibility
         * accordingly. */
        if (nativeAppInstallAd.price == null) {
            // INVISIBLE rather than GONE keeps the price view's space, so the ad layout does not
            // shift between ads with and without a price.
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAppInstallAd.price
        }

        /* If ad has a store value, show it in a text view. Ads may have these fields populated
         * with null values, hence checking if this field is null and setting visibility
         * accordingly. */
        if (nativeAppInstallAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAppInstallAd.store
        }

        /* If ad has a star rating is available, show it. Ads may have these fields populated
         * with null values, hence checking if this field is null and setting visibility
         * accordingly. */
        if (nativeAppInstallAd.starRating == null) {
            // The rating bar is hidden when no star rating is given; otherwise the rating is
            // converted from Double to Float before it is shown.
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAppInstallAd.starRating!!.toFloat()
            // The rating is set before the bar is made visible, so it never appears with a stale
            // value from a recycled view.
            adView.starRatingView.visibility = View.VISIBLE
        }

        // The ad is handed to its view only after every asset view is filled, so the SDK sees the
        // finished layout.
        adView.setNativeAd(nativeAppInstallAd)
    }

    /**
     * Populates [NativeContentAdView] with data from [NativeContentAd].
     */
    private fun populateContentAdView(nativeContentAd: NativeContentAd, adView: NativeContentAdView) {
        (adView.headlineView as TextView).text = nativeContentAd.headline
        (adView.bodyView as TextView).text = nativeContentAd.body
        (adView.callToActionView as TextView).text = nativeContentAd.callToAction
        (adView.advertiserView as TextView).text = nativeContentAd.advertiser

        // Only the first image is shown; with an empty list the image view is not touched.
        val images = nativeContentAd.images

        if (images.size > 0) {
            (adView.imageView as ImageView).setImageDrawable(images[0].drawable)
        }

        val logoImage = nativeContentAd.logo

        // A missing logo hides the logo view but keeps its space, as with the app-install optional
        // fields.
        if (logoImage == null) {
            adView.logoView.visibility = View.INVISIBLE
        } else {
            (adView.logoView as ImageView).setImageDrawable(logoImage.drawable)
            adView.logoView.visibility = View.VISIBLE
        }

        // As with app-install ads, the ad is attached only after its asset views are filled.
        adView.setNativeAd(nativeContentAd)
    }


    /**
     * Child views are looked up once, when the holder is built, so each bind only sets values on
     * them.
     */
    inner class ViewHolderPhotoItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var contentYtLayout: ConstraintLayout =
            itemView.findViewById(R.id.item_list_content_contentLayout)

        /**
         * This view also supplies the Context that onBindViewHolder passes to Picasso.
         */
        internal var videoImageView: ImageView =
            itemView.findViewById(R.id.item_list_content_imageView)

        internal var titleContentYtTextView: TextView =
            itemView.findViewById(R.id.item_list_content_titleContentText)

        internal var subTitleContentYtTextView: TextView =
            itemView.findViewById(R.id.item_list_content_subtitleContentText)

        internal var categoryContentYtTextView: TextView =
            itemView.findViewById(R.id.item_list_content_categoryContentText)
    }

}
