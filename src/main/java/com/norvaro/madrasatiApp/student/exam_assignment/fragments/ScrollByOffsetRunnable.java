package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Restores the list position by scrolling the inner RecyclerView by the fragment's currentPage offset.
 */
class ScrollByOffsetRunnable implements Runnable {
    final ExamAssignmentListFragment fragment;

    ScrollByOffsetRunnable(ExamAssignmentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SuperRecyclerView recyclerView = this.fragment.recyclerView;
        // The list may already be gone when this runs.
        if (recyclerView == null) {
            return;
        }
        RecyclerView innerRecyclerView = recyclerView.getRecyclerView();
        int offset = this.fragment.currentPage;
        // scroll by the absolute value of the saved offset
        innerRecyclerView.scrollBy(0, offset <= 0 ? offset * -1 : offset);
    }
}
