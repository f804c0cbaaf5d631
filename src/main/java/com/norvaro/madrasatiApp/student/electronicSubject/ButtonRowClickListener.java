/*
 * Sends a tap on a button row's root layout to that row's openDetails, which reports its position
 * and subject.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.view.View;

class ButtonRowClickListener implements View.OnClickListener {
  final ElectronicSubjectButtonRow_ row;

  ButtonRowClickListener(ElectronicSubjectButtonRow_ row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    row.openDetails();
  }
}
