/*
 * Forwards every click on its view to onBackClicked on the owning TeacherAssignmentActivity_
 * instance.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {
  private final TeacherAssignmentActivity_ activity;

  FirstActionClickListener(TeacherAssignmentActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackClicked();
  }
}
