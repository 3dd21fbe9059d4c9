/*
 * The news version of ContentAdapter, using item_list_content_news; its listener interface feeds
 * the base adapter's onItemClick.
 */
package com.obvivia.videoonstart.ui.adapter.content

import android.view.View
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstContentEntity

class ContentNewsAdapter(mstContent: List<MstContentEntity>) :
    ContentAdapter(mstContent, R.layout.item_list_content_news) {

    interface OnItemClickListener {
        fun onItemClick(view: View, obj: MstContentEntity, position: Int)
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener) {
        // A bound reference, so a later call swaps the listener for all rows.
        onItemClick = mItemClickListener::onItemClick
    }
}
