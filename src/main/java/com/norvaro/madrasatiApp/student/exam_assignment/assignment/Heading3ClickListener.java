/*
 * Forwards any click on the view it is set on to the activity's applyHeading3, using the activity
 * given at construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class Heading3ClickListener implements View.OnClickListener {
  final AssignmentActivity_ activity;

  Heading3ClickListener(AssignmentActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.applyHeading3();
  }
}
