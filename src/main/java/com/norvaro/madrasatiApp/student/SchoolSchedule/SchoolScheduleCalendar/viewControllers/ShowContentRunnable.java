/*
 * Ends loading for SchoolScheduleFragment2 by hiding the progress bar, then showing the list when
 * the adapter has items, or the empty view when the adapter or its items are null or empty. A null
 * progressBar skips everything.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.view.View;

class ShowContentRunnable implements Runnable {
    final SchoolScheduleFragment2 fragment;

    ShowContentRunnable(SchoolScheduleFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressBar == null) return;
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.adapter == null || fragment.adapter.getItems() == null || fragment.adapter.getItems().isEmpty()) {
            fragment.scheduleList.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.scheduleList.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
