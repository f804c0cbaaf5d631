/*
 * Passes each click to the reloadCurrentTab method of the activity it was built with, reloading
 * that screen's current tab.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final ExamActivity_ activity;

    ReloadClickListener(ExamActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.reloadCurrentTab();
    }
}
