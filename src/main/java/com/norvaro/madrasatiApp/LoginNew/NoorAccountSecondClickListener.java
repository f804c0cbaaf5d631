/*
 * Click listener that starts the login check by calling onLoginClick on
 * LoginByNoorAccountActivity_, adding nothing else.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.view.View;

class NoorAccountSecondClickListener implements View.OnClickListener {
    final LoginByNoorAccountActivity_ activity;

    NoorAccountSecondClickListener(LoginByNoorAccountActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onLoginClick();
    }
}
