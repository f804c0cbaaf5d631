package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable that scrolls the RecyclerView by the pending scroll distance.
 * Used with a delay to restore scroll position after returning to the fragment.
 */
class ScrollRunnable implements Runnable {

    private final LessonAssignmentExamFragment fragment;

    ScrollRunnable(LessonAssignmentExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // scrollBy fires onScrolled, so ScrollOffsetTracker adds this distance back into
        // scrollOffset after onResume has reset it.
        RecyclerView view = fragment.recyclerView.getRecyclerView();
        int distance = fragment.pendingScrollDistance;
        // Scroll by the absolute value of the pending distance
        if (distance <= 0) {
            distance *= -1;
        }
        // Always scrolls downward or not at all; zero leaves the list where it is.
        view.scrollBy(0, distance);
    }
}
