/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseViewHolder
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper, not served by the registry): a small working
 * replacement with only the members this app calls.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one row view made by BaseQuickAdapter. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
