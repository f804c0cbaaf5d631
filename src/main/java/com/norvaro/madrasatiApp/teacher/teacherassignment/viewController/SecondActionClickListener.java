/*
 * Forwards every click on its view to applyFilter on the owning TeacherAssignmentActivity_
 * instance.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {
  private final TeacherAssignmentActivity_ activity;

  SecondActionClickListener(TeacherAssignmentActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.applyFilter();
  }
}
