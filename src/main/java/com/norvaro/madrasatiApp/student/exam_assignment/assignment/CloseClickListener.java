/*
 * Forwards any click on the view it is set on to the activity's close, using the activity given at
 * construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final AssignmentActivity_ activity;

  CloseClickListener(AssignmentActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.close();
  }
}
