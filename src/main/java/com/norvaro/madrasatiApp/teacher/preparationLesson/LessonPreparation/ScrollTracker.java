/*
 * Keeps a running total of vertical scrolling in the fragment's scrollOffset, which onResume later
 * hands to ScrollRunnable.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import androidx.recyclerview.widget.RecyclerView;

class ScrollTracker extends RecyclerView.OnScrollListener {
    final LessonPreparationBaseFragment fragment;

    ScrollTracker(LessonPreparationBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive toward the end and negative back, so scrolling 200 down and then 50 up
        // leaves 150.
        this.fragment.scrollOffset = this.fragment.scrollOffset + dy;
    }
}
