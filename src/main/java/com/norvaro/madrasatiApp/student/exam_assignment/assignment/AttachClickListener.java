/*
 * Forwards any click on the view it is set on to the activity's onAttachClick, using the activity
 * given at construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class AttachClickListener implements View.OnClickListener {
  final AssignmentActivity_ activity;

  AttachClickListener(AssignmentActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onAttachClick();
  }
}
