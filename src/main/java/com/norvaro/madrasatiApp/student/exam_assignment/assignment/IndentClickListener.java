/*
 * Toolbar click handler that forwards each click to indent on the AssignmentActivity_ passed at
 * construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class IndentClickListener implements View.OnClickListener {

    final AssignmentActivity_ activity;
    IndentClickListener(AssignmentActivity_ _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.indent();
    }
}
