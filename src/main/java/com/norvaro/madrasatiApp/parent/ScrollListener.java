/*
 * Keeps a running total of vertical scrolling in ParentCalendarFragment by adding each dy from
 * onScrolled to its pendingScrollPosition field. For example, scrolling 30 pixels one way and then
 * 10 back leaves a net change of +20.
 */
package com.norvaro.madrasatiApp.parent;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    final ParentCalendarFragment owner;

    ScrollListener(ParentCalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        owner.pendingScrollPosition = owner.pendingScrollPosition + dy;
    }
}
