/*
 * Click listener that opens the forgot-password screen by calling openForgetPassword on
 * LoginByNoorAccountActivity_.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.view.View;

class NoorAccountFirstClickListener implements View.OnClickListener {
    final LoginByNoorAccountActivity_ activity;

    NoorAccountFirstClickListener(LoginByNoorAccountActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.openForgetPassword();
    }
}
