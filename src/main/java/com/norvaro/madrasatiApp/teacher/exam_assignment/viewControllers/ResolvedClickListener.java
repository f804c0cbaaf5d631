/*
 * Holds the activity for as long as the listener lives and forwards every click, whichever view
 * fired it, to ll_resolved().
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

/**
 * Switches the students list to the resolved tab.
 */
class ResolvedClickListener implements View.OnClickListener {
    final StudentsExamAssignmentActivity_ activity;

    ResolvedClickListener(StudentsExamAssignmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ll_resolved();
    }
}
