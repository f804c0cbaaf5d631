/*
 * Passes each click to the showFilterDialog method of the activity it was built with, which opens
 * the course filter popup.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final ExamActivity_ activity;

    FilterClickListener(ExamActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showFilterDialog();
    }
}
