package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the vertical scroll offset of the RecyclerView so that the scroll position
 * can be restored when the fragment is resumed.
 */
class ScrollOffsetTracker extends RecyclerView.OnScrollListener {

    private final LessonAssignmentExamFragment fragment;

    ScrollOffsetTracker(LessonAssignmentExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when scrolling down, so the sum is the net offset since onResume last
        // reset it to zero.
        fragment.scrollOffset += dy;
    }
}
