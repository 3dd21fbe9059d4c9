/*
 * A RecyclerView adapter over a fixed list of contents. Every row inflates the layout passed in
 * and is filled by bindContent. Taps go to onItemClick, which each subclass's
 * setOnItemClickListener fills.
 */
package com.obvivia.videoonstart.ui.adapter.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.squareup.picasso.Picasso

/**
 * The rows of one menu's contents on one of the item_list_content_* layouts, which share their
 * ids. Each subclass gives its layout and its own OnItemClickListener.
 */
abstract class ContentAdapter(
    private val mstContent: List<MstContentEntity>,
    private val layoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before any row is tapped.
     */
    protected lateinit var onItemClick: (View, MstContentEntity, Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // A bare ViewHolder is enough because bindContent looks up views by id on each bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindContent(viewHolder.itemView, mstContent[position])
        // Set on every bind, replacing the recycled view's listener, so a tap reports the content
        // bound there last; if no listener was set, reading onItemClick throws
        // UninitializedPropertyAccessException.
        viewHolder.itemView.setOnClickListener {
            onItemClick(it, mstContent[position], position)
        }
    }

    override fun getItemCount(): Int = mstContent.size
}

/**
 * Fills an item_list_content_* row with one content.
 */
fun bindContent(view: View, content: MstContentEntity) {
    // If a row layout lacks one of these ids, findViewById returns null and the text assignment
    // throws.
    view.findViewById<TextView>(R.id.item_list_content_titleContentText).text = content.judul_content
    view.findViewById<TextView>(R.id.item_list_content_subtitleContentText).text =
        content.sub_judul_content
    view.findViewById<TextView>(R.id.item_list_content_categoryContentText).text = content.menu_name
    view.findViewById<TextView>(R.id.item_list_content_dateContentText).text = content.create_on
    val imageView = view.findViewById<ImageView>(R.id.item_list_content_imageView)
    // Picasso loads img_content, appended to a fixed media path, asynchronously into the row's
    // image.
    Picasso.with(imageView.context)
        .load("https://media.example/temp/file/${content.img_content}")
        .into(imageView)
}
