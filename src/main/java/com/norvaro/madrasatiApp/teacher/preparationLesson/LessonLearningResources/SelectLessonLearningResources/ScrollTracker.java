/*
 * Sums the vertical deltas RecyclerView reports, positive down and negative up, into the owner's
 * scrolledDistance; onResume moves that total into lastScrollDelta and zeroes it.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

import androidx.recyclerview.widget.RecyclerView;

class ScrollTracker extends RecyclerView.OnScrollListener {
    final SelectLessonLearningResourcesBase owner;

    ScrollTracker(SelectLessonLearningResourcesBase owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        owner.scrolledDistance += dy;
    }
}
