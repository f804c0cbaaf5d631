/*
 * Forwards a tap on the send button to the activity's onSendClicked, which validates the form and
 * submits the report.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addReport.viewController;

import android.view.View;

class SendClickListener implements View.OnClickListener {
  final AddReportActivity_ activity;

  SendClickListener(AddReportActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onSendClicked();
  }
}
