/*
 * Click handler that wipes all editor content by calling clearContent on the AssignmentActivity_
 * it holds.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

 class ClearContentClickListener implements View.OnClickListener {


    final AssignmentActivity_  activity;
    ClearContentClickListener(AssignmentActivity_ _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearContent();
    }
}
