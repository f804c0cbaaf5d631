/*
 * Adds each vertical scroll step to the fragment's scrollOffset, keeping a running total that
 * onResume uses to restore the position.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import androidx.recyclerview.widget.RecyclerView;

class ScheduleScrollListener extends RecyclerView.OnScrollListener {

    final AttendStudentsListFragment fragment;

    ScheduleScrollListener(AttendStudentsListFragment fragment) {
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
        // dy is positive when scrolling down and negative when scrolling up, so the sum is the net
        // distance; for example, 120 then -20 gives 100.
        fragment.scrollOffset += dy;
    }
}
