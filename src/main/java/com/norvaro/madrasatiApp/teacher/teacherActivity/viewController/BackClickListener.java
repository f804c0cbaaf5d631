/*
 * Click handler that forwards each tap on its view to back_btn on the held screen object.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final TeacherActivityListActivity_ activity;

    BackClickListener(TeacherActivityListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.back_btn();
    }
}
