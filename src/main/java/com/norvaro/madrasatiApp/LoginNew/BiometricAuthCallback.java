/*
 * Handles the biometric prompt's outcome and keeps it in the session's fingerprint flag. Success
 * sets the flag, and every error or failed attempt clears it. Success, the negative button and the
 * action on the error message each end in completeLogin.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;

class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    final BaseLoginActivity activity;

    BiometricAuthCallback(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        activity.session.setFingerPrint(false);
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON)
            activity.completeLogin();
        else {
            // Any error other than the negative button comes here. The message's action finishes
            // login through RetryLoginRunnable, so login goes ahead with fingerprint left off.
            App.showMessageWithAction("حدث خطأ .. سيتم الدخول و عدم تفعيل البصمة", new RetryLoginRunnable(this), SweetAlertDialog.ERROR_TYPE);
        }
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        activity.session.setFingerPrint(true);
        activity.completeLogin();
    }

    @Override
    public void onAuthenticationFailed() {
        activity.session.setFingerPrint(false);
        Toast.makeText(activity, "الرجاء المحاولة مرة آخرى", Toast.LENGTH_LONG).show();
    }
}
