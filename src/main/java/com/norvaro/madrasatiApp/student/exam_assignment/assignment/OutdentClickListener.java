/*
 * Toolbar click handler that forwards each click to outdent on the AssignmentActivity_ passed at
 * construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class OutdentClickListener implements View.OnClickListener {

    final AssignmentActivity_ activity;
    OutdentClickListener(AssignmentActivity_ _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.outdent();
    }

}
