/*
 * A Groupie row that shows one content entity in the news-row layout, filling the inflated root
 * through the shared bindContent helper so that search results look like news rows.
 */
package com.obvivia.videoonstart.ui.search

import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.ui.adapter.content.bindContent
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One search result.
 */
class ItemContentNewsSearch(val mstContentEntity: MstContentEntity) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_list_content_news

    override fun bind(viewHolder: GroupieViewHolder, position: Int) =
        bindContent(viewHolder.root, mstContentEntity)
}
