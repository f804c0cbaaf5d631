/*
 * Sends a tap on the subjects screen's back icon to the activity's goBack, which runs the normal
 * back handling.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final ElectronicSubjectsMainActivity_ activity;

  BackClickListener(ElectronicSubjectsMainActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
