// Stand-in for the groupie RecyclerView library (not available here):
// one row: its layout and how to fill it.
package com.xwray.groupie;

public abstract class Item<VH extends GroupieViewHolder> {
    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);
}
