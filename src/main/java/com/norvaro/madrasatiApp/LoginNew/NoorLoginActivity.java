/*
 * Login screen for username and password. It validates both fields and checks the network, then
 * logs in directly or runs a captcha first. Either way it continues through BaseLoginActivity's
 * parent login path. It also opens the forgot-password page and closes itself on request.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.content.ActivityNotFoundException;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.norvaro.madrasatiApp.common.NetworkUtils;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.login.ForgetPassActivity_;

public class NoorLoginActivity extends BaseLoginActivity {

    EditText usernameField;

    EditText passwordField;

    ImageButton visibilityButton;

    public void afterViews() {
        // Pressing the keyboard action on the password field runs onLoginClick.
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
    }

    public void onLoginClick() {
        // The username is checked before the password, and the first failure stops the click here.
        if (!AppUtils.validateField(usernameField, null, "general")) return;
        if (!AppUtils.validateField(passwordField, null, "pass")) return;
        if (NetworkUtils.isConnected(getApplicationContext())) {
            // Until the captcha has been completed once, login is deferred to
            // DelayedLoginRunnable; after that it runs directly.
            if (isReadyToLogin) {
                loginWithCredentials(usernameField.getText().toString(), passwordField.getText().toString(), true);
            } else {
                ShowCaptcherImageSecurity(new DelayedLoginRunnable(this));
            }
        } else {
            Toast.makeText(getApplicationContext(), "تأكد من اتصالك بالأنترنت", Toast.LENGTH_LONG).show();
        }
    }
    public void openForgetPassword() {
        // If no activity can handle the launch, a short toast is shown instead of crashing.
        try {
            ForgetPassActivity_.builder(this)
                    .setTitle("نسيت كلمة المرور")
                    .setUrl("https://noor.moe.gov.sa/Noor/Login.aspx")
                    .start();
        }catch (ActivityNotFoundException e){
            Toast.makeText(this, "لا يوجد تطبيق يدعم فتح الرابط", Toast.LENGTH_SHORT).show();
        }
    }

    public void closeScreen() {
        finish();
    }
}
