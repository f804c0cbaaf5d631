/*
 * Sends a tap on a subject row's start button to onRowClicked, which opens details.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.view.View;

class StartClickListener implements View.OnClickListener {
  final ElectronicSubjectRow_ row;

  StartClickListener(ElectronicSubjectRow_ row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    row.onRowClicked();
  }
}
