/*
 * Stand-in for SuperRecyclerView (com.malinskiy:superrecyclerview): a small working replacement,
 * built on AndroidX, with only the members this app calls.
 */
package com.malinskiy.superrecyclerview;

/** Told when the list is scrolled to within the set number of items of its end. */
public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
