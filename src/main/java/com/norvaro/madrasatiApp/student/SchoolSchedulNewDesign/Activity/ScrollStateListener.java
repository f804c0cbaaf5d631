/*
 * Adds the vertical scroll distance of a RecyclerView to the fragment's pendingScroll counter.
 * Scroll-state changes add nothing.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import androidx.recyclerview.widget.RecyclerView;

class ScrollStateListener extends RecyclerView.OnScrollListener {
    final ScheduleProjectsFragment fragment;

    ScrollStateListener(ScheduleProjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when scrolling down and negative when scrolling up, so the sum is the net
        // offset: 120 then -40 adds 80.
        fragment.pendingScroll += dy;
    }
}
