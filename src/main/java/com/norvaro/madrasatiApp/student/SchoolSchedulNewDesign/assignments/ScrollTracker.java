/*
 * Adds each vertical scroll delta to AssignmentsFragment.scrollY, so that onResume can replay the
 * net distance scrolled; setupRecycler attaches one tracker on each setup.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Accumulates the vertical scroll offset of the list.
 */
class ScrollTracker extends RecyclerView.OnScrollListener
{
    final AssignmentsFragment owner;

    ScrollTracker(AssignmentsFragment owner) {this.owner = owner;}

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        owner.scrollY += dy;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
