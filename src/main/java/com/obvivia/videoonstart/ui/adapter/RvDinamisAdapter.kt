/*
 * Displays a mixed list in a RecyclerView where each entry is either a Google Mobile Ads
 * UnifiedNativeAd or an ItemContent. getItemViewType picks the view type from the entry's runtime
 * class. onCreateViewHolder then inflates either the native ad layout or a content layout chosen
 * by idCategory. onBindViewHolder casts the same entry back to fill the matching holder. Content
 * rows load their image with Picasso and send clicks to the listener given to
 * setOnItemClickListener, which has to be set before the first click because the field is
 * lateinit. Ad rows are filled by populateNativeAdView, which hides optional assets the ad lacks.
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.item.ItemContent
import com.obvivia.videoonstart.ui.dashboard_botton_nav.tes_fragment.UnifiedNativeAdViewHolder
import com.squareup.picasso.Picasso

/**
 * The list is read as is, so adapter positions map one to one onto mRecyclerViewItems, and
 * idCategory fixes a single content layout for every non-ad row in this adapter.
 */
class RvDinamisAdapter(
    private val mContext: FragmentActivity?,
    private val mRecyclerViewItems: List<Any>,
    private val idCategory: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any entry that is not a UnifiedNativeAd gets view type 0, so onBindViewHolder assumes every
     * such entry is an ItemContent.
     */
    private val UNIFIED_NATIVE_AD_VIEW_TYPE = 1
    private var MENU_ITEM_VIEW_TYPE = 0
    /**
     * Reading this before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException, which here happens on the first click of a content
     * row.
     */
    private lateinit var itemClickListener: OnItemClickListener

    interface OnItemClickListener {
        /**
         * Receives the clicked row's layout view, the ItemContent at that row and the row's
         * adapter position.
         */
        fun onItemClick(view: View, obj: ItemContent, position: Int)
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener) {
        this.itemClickListener = mItemClickListener
    }

    override fun getItemCount(): Int {
        return mRecyclerViewItems.size
    }

    /**
     * For a list [ItemContent, UnifiedNativeAd, ItemContent], this returns 0, 1, 0 for positions
     * 0, 1, 2.
     */
    override fun getItemViewType(position: Int): Int {
        val recyclerViewItem = mRecyclerViewItems[position]
        return if (recyclerViewItem is UnifiedNativeAd) {
            UNIFIED_NATIVE_AD_VIEW_TYPE
        } else {
            MENU_ITEM_VIEW_TYPE
        }
    }

    /**
     * An idCategory of 1 picks the youtube layout, 5 picks the wallpapper layout, and 3 or any
     * other value, for example 2, picks the news layout. Every one of these is wrapped in
     * MenuItemViewHolder, so each layout must declare all six ids that holder looks up.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        lateinit var view: View
        when {
            viewType == UNIFIED_NATIVE_AD_VIEW_TYPE -> {
                val unifiedNativeLayoutView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_ad_native_unified, viewGroup, false)
                viewHolder = UnifiedNativeAdViewHolder(unifiedNativeLayoutView)
            }
            viewType == MENU_ITEM_VIEW_TYPE -> {
                if (idCategory == 1) {
                    view =
                        LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.item_list_content_youtube, viewGroup, false)
                    viewHolder = MenuItemViewHolder(view)
                } else {
                    when (idCategory) {
                        3 -> {
                            view =
                                LayoutInflater.from(viewGroup.context)
                                    .inflate(R.layout.item_list_content_news, viewGroup, false)
                            viewHolder = MenuItemViewHolder(view)
                        }
                        5 -> {
                            view =
                                LayoutInflater.from(viewGroup.context)
                                    .inflate(R.layout.item_list_content_wallpapper, viewGroup, false)
                            viewHolder = MenuItemViewHolder(view)
                        }
                        else -> {
                            view =
                                LayoutInflater.from(viewGroup.context)
                                    .inflate(R.layout.item_list_content_news, viewGroup, false)
                            viewHolder = MenuItemViewHolder(view)
                        }
                    }
                }
            }
            else -> {
                if (idCategory == 1) {
                    view =
                        LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.item_list_content_youtube, viewGroup, false)
                    viewHolder = MenuItemViewHolder(view)
                } else {
                    when (idCategory) {
                        3 -> {
                            view =
                                LayoutInflater.from(viewGroup.context)
                                    .inflate(R.layout.item_list_content_news, viewGroup, false)
                            viewHolder = MenuItemViewHolder(view)
                        }
                        5 -> {
                            view =
                                LayoutInflater.from(viewGroup.context)
                                    .inflate(R.layout.item_list_content_wallpapper, viewGroup, false)
                            viewHolder = MenuItemViewHolder(view)
                        }
                        else -> {
                            view =
                                LayoutInflater.from(viewGroup.context)
                                    .inflate(R.layout.item_list_content_news, viewGroup, false)
                            viewHolder = MenuItemViewHolder(view)
                        }
                    }
                }
            }
        }
        // Every branch above assigns viewHolder, so this read of the lateinit local does not
        // throw.
        return viewHolder
    }

    /**
     * The view type is computed again from the entry itself, so the cast on each branch matches
     * the holder that onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recyclerViewItem = mRecyclerViewItems[position]
        when (getItemViewType(position)) {
            UNIFIED_NATIVE_AD_VIEW_TYPE -> {
                val nativeAd = recyclerViewItem as UnifiedNativeAd
                // The holder's adView is the UnifiedNativeAdView from item_ad_native_unified, and
                // populateNativeAdView fills it in place.
                populateNativeAdView(nativeAd, (holder as UnifiedNativeAdViewHolder).adView)
            }
            MENU_ITEM_VIEW_TYPE -> {
                val menuItemHolder = holder as MenuItemViewHolder
                val content = recyclerViewItem as ItemContent
                val context = menuItemHolder.contentImageView.context

                // The image address is a fixed base path with img_content appended unchanged, so
                // img_content has to be a relative file name rather than a full URL.
                val url =
                    "https://images.example/temp/file/" + content.img_content
                // Picasso loads the image asynchronously into the ImageView. A recycled holder
                // shows its old image until the new load finishes.
                Picasso.with(context).load(url).into(menuItemHolder.contentImageView)
                menuItemHolder.titleContentTextView.text = content.judul_content
                menuItemHolder.subTitleContentTextView.text = content.sub_judul_content
                menuItemHolder.categoryContentTextView.text = content.menu_name
                menuItemHolder.dateContentTextView.text = content.create_on

                // The listener is replaced on every bind, so a recycled holder never keeps the
                // previous row's callback. The lambda captures position and reads the entry from
                // the list again when clicked.
                menuItemHolder.contentLayout.setOnClickListener {
                    itemClickListener.onItemClick(
                        it,
                        mRecyclerViewItems[position] as ItemContent,
                        position
                    )
                }
            }
            else -> {
                val menuItemHolder = holder as MenuItemViewHolder
                val content = recyclerViewItem as ItemContent
                val context = menuItemHolder.contentImageView.context

                val url =
                    "https://images.example/temp/file/" + content.img_content
                Picasso.with(context).load(url).into(menuItemHolder.contentImageView)
                menuItemHolder.titleContentTextView.text = content.judul_content
                menuItemHolder.subTitleContentTextView.text = content.sub_judul_content
                menuItemHolder.categoryContentTextView.text = content.menu_name
                menuItemHolder.dateContentTextView.text = content.create_on

                menuItemHolder.contentLayout.setOnClickListener {
                    itemClickListener.onItemClick(
                        it,
                        mRecyclerViewItems[position] as ItemContent,
                        position
                    )
                }
            }
        }
    }

    /**
     * Each asset view is cast to the widget type the ad layout is expected to use. A view that is
     * absent or of another type makes that cast throw.
     */
    private fun populateNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.callToActionView as Button).text = nativeAd.callToAction

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check
        // before trying to display them.
        val icon = nativeAd.icon

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so rows with and
        // without that asset line up the same way.
        if (icon == null) {
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        // Price, store, star rating and advertiser follow the icon's pattern: a null value hides
        // the view, and a present value is shown and made visible.
        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Each lookup is held as a non-null type, so a missing id in the inflated layout throws when
     * the holder is created, not when it is bound.
     */
    inner class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * contentLayout is the row's click target in onBindViewHolder, so clicks on child views
         * that handle their own touches do not reach the listener.
         */
        val contentLayout: ConstraintLayout =
            view.findViewById(R.id.item_list_content_contentLayout)
        /**
         * Picasso uses this view's context when a row is bound, so the image loads into the layout
         * inflated for this holder.
         */
        val contentImageView: ImageView =
            view.findViewById(R.id.item_list_content_imageView)
        val titleContentTextView: TextView =
            view.findViewById(R.id.item_list_content_titleContentText)
        val subTitleContentTextView: TextView =
            view.findViewById(R.id.item_list_content_subtitleContentText)
        val categoryContentTextView: TextView =
            view.findViewById(R.id.item_list_content_categoryContentText)
        val dateContentTextView: TextView =
            view.findViewById(R.id.item_list_content_dateContentText)
    }
}
