/*
 * A generic list adapter that hands the drawing of each row to the row view itself, along with the
 * adapter and a fragment listener. It also enables the adapter library's load-more support.
 */
package com.norvaro.madrasatiApp.common.helpers;

import app.list.adapter.ViewBinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvaro.madrasatiApp.common.base.BaseFragment;

public class HelperCallback<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    private BaseFragment callback;

    public HelperCallback(int layoutId) {
        super(layoutId);
    }


    /**
     * Call this before the rows are bound, or each row gets a null item listener.
     */
    public void setCallback(BaseFragment callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T t) {
        // Each row layout's root view must implement ViewBinder. Any other view makes binding
        // throw, which fails fast on a wrong layout id.
        if (baseViewHolder.itemView instanceof ViewBinder) {
            ((ViewBinder) baseViewHolder.itemView).setCallback(this);
            ((ViewBinder) baseViewHolder.itemView).setItemListener(callback);
            ((ViewBinder) baseViewHolder.itemView).bindItem(t, baseViewHolder.getAdapterPosition());
        } else throw new RuntimeException("view must implements viewbinder interface");
    }
}
