/*
 * Scroll listener that adds each vertical delta to the owning fragment's pendingPosition, so the
 * field sums the net distance scrolled; for example, scrolling 40 and then -15 adds 25.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import androidx.recyclerview.widget.RecyclerView;

class ScrollOffsetListener extends RecyclerView.OnScrollListener {
    final BaseLessonGoalsFragment owner;

    ScrollOffsetListener(BaseLessonGoalsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        owner.pendingPosition += dy;
    }

}
