// Stand-in for the groupie RecyclerView library (not available here):
// a RecyclerView adapter over a list of items. Each item's layout id is its
// view type.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item<VH>> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void add(Item<VH> item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always builds a plain GroupieViewHolder. In groupie, the item's createViewHolder builds
        // the holder instead, so subclass holders work there.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) new GroupieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final Item<VH> item = items.get(position);
        item.bind(holder, position);
        final OnItemClickListener listener = onItemClickListener;
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item, view);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }
}
