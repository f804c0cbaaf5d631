/*
 * Posted from ActivityListFragment.onResume to scroll the rebuilt list by pendingScroll.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

class ScrollOffsetRunnable implements Runnable {

    final ActivityListFragment fragment;

    ScrollOffsetRunnable(ActivityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // The view may be destroyed before this runs.
        if (fragment.recyclerView == null) return;
        RecyclerView rv = fragment.recyclerView.getRecyclerView();
        // The absolute value is used: a pendingScroll of -120 and one of 120 both scroll down by
        // 120 px.
        int scroll = fragment.pendingScroll <= 0 ? fragment.pendingScroll * -1 : fragment.pendingScroll;
        rv.scrollBy(0, scroll);
    }
}
