/*
 * Passes each click to the showFinishedTab method of the activity it was built with, switching
 * that screen to finished items.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class FinishedClickListener2 implements View.OnClickListener {
    final ExamActivity_ activity;

    FinishedClickListener2(ExamActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showFinishedTab();
    }
}
