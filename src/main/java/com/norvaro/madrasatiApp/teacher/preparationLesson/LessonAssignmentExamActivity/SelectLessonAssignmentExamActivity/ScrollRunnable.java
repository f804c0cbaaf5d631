/*
 * Scrolls the activity's inner RecyclerView vertically by the saved pendingScroll, and does
 * nothing when the list view is not set.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import androidx.recyclerview.widget.RecyclerView;

class ScrollRunnable implements Runnable {
    final SelectLessonAssignmentExamActivitiesListActivity activity;

    ScrollRunnable(SelectLessonAssignmentExamActivitiesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.recyclerView != null) {
            RecyclerView recycler = this.activity.recyclerView.getRecyclerView();
            int offset = this.activity.pendingScroll;
            // Zero and negative offsets are negated, so the scroll is by the offset's size and
            // never negative: -120 becomes 120.
            if (offset <= 0) {
                offset *= -1;
            }

            recycler.scrollBy(0, offset);
        }
    }
}
