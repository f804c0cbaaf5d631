/*
 * Sends a tap on a subject row's root view straight to that row's openDetails.
 */
package com.norvaro.madrasatiApp.student.electronicSubject;

import android.view.View;

class RowClickListener implements View.OnClickListener {
  final ElectronicSubjectRow_ row;

  RowClickListener(ElectronicSubjectRow_ row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    row.openDetails();
  }
}
