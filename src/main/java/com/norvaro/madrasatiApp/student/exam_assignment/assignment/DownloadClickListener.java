/*
 * Forwards any click on the view it is set on to the activity's onDownloadClick, using the
 * activity given at construction.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
  final AssignmentActivity_ activity;

  DownloadClickListener(AssignmentActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onDownloadClick();
  }
}
