/*
 * Card click handler for a row. Each tap calls the row's openByType, which acts on the subject
 * last bound to that row.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

import android.view.View;

class RowClickListener
    implements View.OnClickListener {
  final ElectronicSubjectRow_ row;

  RowClickListener(ElectronicSubjectRow_ row) {
    this.row = row;
  }

  @Override
  public void onClick(View view_cardView) {
    row.openByType();
  }
}
