/*
 * Keeps MySubjectsFragment.currentPage as the running sum of vertical scroll deltas, which
 * ScrollByOffsetRunnable later scrolls by.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import androidx.recyclerview.widget.RecyclerView;

class ScrollTrackingListener extends RecyclerView.OnScrollListener {

    final MySubjectsFragment owner;

    ScrollTrackingListener(MySubjectsFragment fragment) {
        owner = fragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when scrolling down, so 300 down then 100 up leaves currentPage 200 above
        // its starting value.
        owner.currentPage = owner.currentPage + dy;
    }
}
