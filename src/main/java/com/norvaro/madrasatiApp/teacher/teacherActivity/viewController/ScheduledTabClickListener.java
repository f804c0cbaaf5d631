/*
 * Click handler that forwards each tap on its view to showScheduledTab on the held screen object.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class ScheduledTabClickListener implements View.OnClickListener {

    final TeacherActivityListActivity_ activity;

    ScheduledTabClickListener(TeacherActivityListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showScheduledTab();
    }
}
