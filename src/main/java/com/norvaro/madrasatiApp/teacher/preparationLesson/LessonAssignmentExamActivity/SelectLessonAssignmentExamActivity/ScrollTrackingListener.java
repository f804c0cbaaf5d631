/*
 * Keeps a running total of the list's vertical scroll in the activity's scrollOffset, which
 * onResume later uses to restore the position.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import androidx.recyclerview.widget.RecyclerView;

class ScrollTrackingListener extends RecyclerView.OnScrollListener {
    final SelectLessonAssignmentExamActivitiesListActivity activity;

    ScrollTrackingListener(SelectLessonAssignmentExamActivitiesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is signed, so scrolling back up lowers the total: scrolling 200 down and then 50 up
        // leaves 150.
        this.activity.scrollOffset = this.activity.scrollOffset + dy;
    }
}
