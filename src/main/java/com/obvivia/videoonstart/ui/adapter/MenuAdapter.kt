/*
 * Lists menu entries in a RecyclerView, each row showing the menu name and an image loaded from a
 * fixed base path plus the entry's file name. onCreateViewHolder inflates the same row layout into
 * an ItemViewHolder for every row, and onBindViewHolder fills it for the current position. Row
 * taps go to the listener set through setOnItemClickListener, which is lateinit and so must be set
 * before the first tap.
 */
package com.obvivia.videoonstart.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.obvivia.videoonstart.R
import com.obvivia.videoonstart.models.entity.MstMenuEntity
import com.squareup.picasso.Picasso

class MenuAdapter(
    private val mstMenu: List<MstMenuEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, obj: MstMenuEntity, position: Int)
    }

    private lateinit var itemClickListener: OnItemClickListener

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    /**
     * viewType is ignored because every row uses the single item_menu layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu, parent, false)
        return ItemViewHolder(itemLayout)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder is handled, and since onCreateViewHolder creates nothing else, every
        // bound row takes this branch.
        when (viewHolder) {
            is MenuAdapter.ItemViewHolder -> {
                val menu = mstMenu[position]
                val context = viewHolder.menuImageView.context

                viewHolder.namaMenuTextView.text = menu.menu_name

                Picasso.with(context)
                    .load("https://media.example/temp/file/${menu.menu_img}")
                    .into(viewHolder.menuImageView)

                // The listener is replaced on each bind, so a recycled row reports the position it
                // was last bound to.
                viewHolder.menuLayout.setOnClickListener {
                    itemClickListener.onItemClick(it, mstMenu[position], position)
                }
            }
        }
    }

    override fun getItemCount(): Int = mstMenu.size

    /**
     * Looks up the row's views once when the row is inflated, so binding does not search the
     * layout again.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var menuImageView: ImageView = view.findViewById(R.id.menuImageView)
        internal var namaMenuTextView: TextView = view.findViewById(R.id.namaMenuTextView)
        internal var menuLayout: ConstraintLayout = view.findViewById(R.id.menuLayout)
    }
}
