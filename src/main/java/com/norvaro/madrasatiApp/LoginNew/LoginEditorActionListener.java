/*
 * Lets the keyboard action on the password field trigger the same login as the login button.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

// كلاس للتعامل مع زر تسجيل الدخول

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final NoorLoginActivity activity;

    LoginEditorActionListener(NoorLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the custom login action or IME_NULL, which an Enter key press reports, and
        // returns true to consume it. Any other action returns false.
        if (actionId == R.id.login || actionId == EditorInfo.IME_NULL) {
            activity.onLoginClick();
            return true;
        }
        return false;
    }
}
