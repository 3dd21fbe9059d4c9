// Stand-in for the groupie RecyclerView library (not available here):
// told when a row is tapped.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item<?> item, View view);
}
