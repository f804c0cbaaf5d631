/*
 * Dialog action that opens the biometric prompt on the activity held by the LoginCallback that
 * created it.
 */
package com.norvaro.madrasatiApp.LoginNew;

class BiometricEnableRunnable implements Runnable {
    final LoginCallback owner;

    BiometricEnableRunnable(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showBiometricPrompt();
    }
}
