/*
 * Click handler that forwards each tap on its view to showFinishedTab on the held screen object.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class FinishedTabClickListener implements View.OnClickListener {

    final TeacherActivityListActivity_ activity;

    FinishedTabClickListener(TeacherActivityListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFinishedTab();
    }
}
