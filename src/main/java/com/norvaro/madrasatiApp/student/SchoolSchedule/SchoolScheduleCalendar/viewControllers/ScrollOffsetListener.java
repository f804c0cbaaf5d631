/*
 * Adds each vertical scroll delta of the schedule list to SchoolScheduleFragment2's
 * pendingSelection, so that field accumulates the net scroll distance; the state-change override
 * only calls super.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import androidx.recyclerview.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener {
    final SchoolScheduleFragment2 fragment;

    ScrollOffsetListener(SchoolScheduleFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is the vertical delta, positive downward, so scrolling up lowers the sum.
        fragment.pendingSelection += dy;
    }
}
