/*
 * Click handler that starts the MSAL sign-in through initSession, which is a no-op until the
 * client exists.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.view.View;

class SignInClickListener implements View.OnClickListener {
  final NewLoginActivity_ activity;

  SignInClickListener(NewLoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.initSession();
  }
}
