/*
 * Shows promo apps as swipeable pager pages, one inflated card per entry with its name and a
 * remote image. instantiateItem builds each page, adds it to the container and returns the view
 * itself as the page key, so isViewFromObject and destroyItem treat that key as the view. Taps on
 * a card image go to the listener given through setOnItemClickListener, which must be set before
 * any tap because the property is lateinit.
 */
package com.obvivia.videoonstart.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstAppPromoEntity
import com.squareup.picasso.Picasso

class AppPromoAdapter(
    private val context: Context?,
    private val mstAppPromoEntity: List<MstAppPromoEntity>
) : PagerAdapter() {

    interface OnItemClickListener {
        fun onItemClick(view: View, obj: MstAppPromoEntity, position: Int)
    }

    private lateinit var itemClickListener: OnItemClickListener

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    override fun getCount(): Int {
        return mstAppPromoEntity.size
    }

    /**
     * The key returned by instantiateItem is the page view itself, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A missing context fails the cast to LayoutInflater
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_app_promo, container, false)
        val cardImageView = view.findViewById<ImageView>(R.id.cardImageView)
        val appTitleTextView = view.findViewById<TextView>(R.id.appTitleTextView)

        val promoApp = mstAppPromoEntity[position]

        appTitleTextView.text = promoApp.app_name

        Picasso.with(cardImageView.context)
            .load(
                "https://media.example/temp/file/${promoApp.file_img_app}"
            )
            .into(cardImageView)

        // The page must be in the container before the pager shows it; index 0 places it first
        // among the children.
        container.addView(view, 0)

        cardImageView.setOnClickListener {
            // The position is captured when the page is built, so a tap reports the entry at that
            // index.
            itemClickListener.onItemClick(it, mstAppPromoEntity[position], position)
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the view added in instantiateItem, so removing it drops the page.
        container.removeView(`object` as View)
    }

}
