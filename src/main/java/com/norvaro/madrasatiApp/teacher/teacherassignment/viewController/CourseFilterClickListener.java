/*
 * Forwards every click on the view it is set on to showCourseFilter on the held activity, and
 * keeps no other state.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class CourseFilterClickListener implements View.OnClickListener {
    final TeacherAssignmentActivity_ activity;


    CourseFilterClickListener(TeacherAssignmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    activity.showCourseFilter();

    }
}
