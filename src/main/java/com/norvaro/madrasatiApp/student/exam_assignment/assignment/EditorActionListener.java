/*
 * Click handler that AssignmentActivity_ attaches to the action_hr toolbar button; each tap calls
 * the activity's insertDivider.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class EditorActionListener implements View.OnClickListener {

    final AssignmentActivity_ activity;

    EditorActionListener(AssignmentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.insertDivider();
    }

}
