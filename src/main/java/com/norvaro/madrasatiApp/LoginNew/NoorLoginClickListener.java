/*
 * Click handler for the alternate login button that opens the separate account login screen
 * through fetchMyInfo.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.view.View;

class NoorLoginClickListener implements View.OnClickListener {
  final NewLoginActivity_ activity;

  NoorLoginClickListener(NewLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.fetchMyInfo();
  }
}
