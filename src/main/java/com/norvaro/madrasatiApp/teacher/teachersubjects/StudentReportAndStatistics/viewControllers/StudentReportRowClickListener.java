/*
 * Click handler that holds a StudentReportListRow_ and calls its reset() each time the attached
 * view is clicked.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.view.View;

class StudentReportRowClickListener implements View.OnClickListener {
  final StudentReportListRow_ row;

  StudentReportRowClickListener(StudentReportListRow_ row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    row.reset();
  }
}
