/*
 * Holds the activity for as long as the listener lives and forwards every click, whichever view
 * fired it, to ll_not_resolved().
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

/**
 * Switches the students list to the not-resolved tab.
 */
class NotResolvedClickListener implements View.OnClickListener {
    final StudentsExamAssignmentActivity_ activity;

    NotResolvedClickListener(StudentsExamAssignmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ll_not_resolved();
    }
}
