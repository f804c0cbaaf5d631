/*
 * Keeps a running total of vertical scroll in the fragment's pendingScrollPosition.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import androidx.recyclerview.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {

    final SupervisorSchoolsFragment fragment;

    ScrollListener(SupervisorSchoolsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when scrolling down, so scrolling 120 down then 40 up leaves the total 80
        // higher.
        fragment.pendingScrollPosition += dy;
    }
}
