package com.norvaro.madrasatiApp.LoginNew;

import android.view.View;

/**
 * Forwards a tap on the fingerprint button to the activity's biometric setup.
 */
class FingerprintClickListener implements View.OnClickListener {
    final NewLoginActivity_ activity;

    FingerprintClickListener(NewLoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBiometricPrompt();
    }
}
