/*
 * Scroll listener attached by ActivityListFragment that adds each vertical scroll step to the
 * fragment's scrollDistance. Scrolling down raises the value and scrolling up lowers it.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import androidx.recyclerview.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener {

    final ActivityListFragment fragment;

    ScrollOffsetListener(ActivityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);
        // Accumulates the vertical offset so it can be restored on resume
        fragment.scrollDistance += dy;
    }
}
