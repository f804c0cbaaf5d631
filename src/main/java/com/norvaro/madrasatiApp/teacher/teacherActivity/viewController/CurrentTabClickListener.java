/*
 * Click handler that forwards each tap on its view to showCurrentTab on the held screen object.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class CurrentTabClickListener implements View.OnClickListener {

    final TeacherActivityListActivity_ activity;

    CurrentTabClickListener(TeacherActivityListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCurrentTab();
    }
}
