/*
 * Click handler for the list screen's back icon. Each click calls the activity's goBack, which
 * performs a normal back press.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

import android.view.View;

class BackClickListener
    implements View.OnClickListener {
  final PrimarySubjectsListActivity_ activity;

  BackClickListener(PrimarySubjectsListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view_iv_back) {
    activity.goBack();
  }
}
