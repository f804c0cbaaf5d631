/*
 * Click handler that passes a tap to iv_back on the StudentsExamAssignmentActivity_ it holds,
 * keeping that activity referenced as long as the listener lives.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class StudentsActivityBackClickListener implements View.OnClickListener {
    final StudentsExamAssignmentActivity_ activity;

    StudentsActivityBackClickListener(StudentsExamAssignmentActivity_ sActivity) {
        activity = sActivity;
    }

    @Override
    public void onClick(View view) {
        activity.iv_back();
    }

}
