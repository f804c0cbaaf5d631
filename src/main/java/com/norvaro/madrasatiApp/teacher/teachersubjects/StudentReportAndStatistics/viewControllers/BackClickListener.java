/*
 * Click handler that holds a StudentReportActivity_ and calls its goBack() whenever the view it is
 * attached to is clicked.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final StudentReportActivity_ activity;

  BackClickListener(StudentReportActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
