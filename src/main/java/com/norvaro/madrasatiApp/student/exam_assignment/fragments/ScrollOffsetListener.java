/*
 * Scroll listener that stores the list's running vertical offset in the fragment's currentPage,
 * which ScrollByOffsetRunnable reads back to restore the position.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the list's vertical position by adding up every dy into the fragment's currentPage.
 */
class ScrollOffsetListener extends RecyclerView.OnScrollListener {
    final ExamAssignmentListFragment fragment;

    ScrollOffsetListener(ExamAssignmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: scrolling down 300 and then up 100 (dy -100) leaves currentPage at 200.
        this.fragment.currentPage = this.fragment.currentPage + dy;
    }
}
