/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's LoadMoreModule
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper, not served by the registry): a small working
 * replacement with only the members this app calls.
 */
package com.chad.library.adapter.base.module;

/**
 * Marker an adapter implements to take part in paged loading. The app sets no load-more listener,
 * so loading more never starts and the marker changes nothing here.
 */
public interface LoadMoreModule {
}
