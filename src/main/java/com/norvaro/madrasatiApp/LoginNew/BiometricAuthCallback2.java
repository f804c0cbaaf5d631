/*
 * Handles the fingerprint prompt for NewLoginActivity. On success it reloads the last saved login
 * from the session and starts login; errors and rejected attempts only show a toast.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

class BiometricAuthCallback2 extends BiometricPrompt.AuthenticationCallback {
    final NewLoginActivity activity;

    BiometricAuthCallback2(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Toast.makeText(activity, errString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Fills the activity's login fields from the last stored credentials and login type before
        // checkInternetAndLogin reads them.
        activity.loginName = activity.session.getLastLoginId();
        activity.loginPassword = activity.session.getLastLoginPassword();
        activity.useBiometric =  activity.session.isLastLoginType();
        activity.checkInternetAndLogin();
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(activity, "الرجاء المحاولة مرة آخرى", Toast.LENGTH_LONG).show();
    }
}
