/*
 * Click handler that passes a tap to onRefresh on the StudentsExamAssignmentActivity_ it holds,
 * keeping that activity referenced as long as the listener lives.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class StudentsActivityRefreshClickListener implements View.OnClickListener {
    final StudentsExamAssignmentActivity_ activity;

    StudentsActivityRefreshClickListener(StudentsExamAssignmentActivity_ sActivity) {
        activity = sActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onRefresh();
    }

}
