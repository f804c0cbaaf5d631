/*
 * Keeps a running sum of vertical scroll distance in SubjectsListFragment.scrollOffset, which
 * onResume reads back and clears to restore the position.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import androidx.recyclerview.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener {
    final SubjectsListFragment owner;

    ScrollOffsetListener(SubjectsListFragment subjectsListFragment) {
        owner = subjectsListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is negative when scrolling up, so scrolling down 300 and then up 100 leaves 200.
        owner.scrollOffset = owner.scrollOffset + dy;
    }
}
