/*
 * Click handler that holds a StudentStatisticsActivity_ and calls its goBack() whenever the view
 * it is attached to gets a click.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.view.View;

class StudentStatisticsBackClickListener implements View.OnClickListener {
  final StudentStatisticsActivity_ activity;

  StudentStatisticsBackClickListener(StudentStatisticsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
