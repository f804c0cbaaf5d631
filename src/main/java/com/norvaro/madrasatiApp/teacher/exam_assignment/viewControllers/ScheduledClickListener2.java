/*
 * Passes each click to the showScheduledTab method of the activity it was built with, switching
 * that screen to scheduled items.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class ScheduledClickListener2 implements View.OnClickListener {
    final ExamActivity_ activity;

    ScheduledClickListener2(ExamActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showScheduledTab();
    }
}
