/*
 * Closes the report screen when the cancel button is tapped, by calling the activity's
 * closeScreen, which finishes it.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
  final AddReportActivity_ activity;

  CancelClickListener(AddReportActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.closeScreen();
  }
}
