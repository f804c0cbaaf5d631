/*
 * Click listener that closes the screen by calling closeScreen on LoginByNoorAccountActivity_,
 * holding no other state.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.view.View;

class NoorAccountThirdClickListener implements View.OnClickListener {
    final LoginByNoorAccountActivity_ activity;

    NoorAccountThirdClickListener(LoginByNoorAccountActivity_ activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.closeScreen();
    }
}
