/*
 * Dialog action for declining fingerprint login: clears the session's fingerprint flag, then
 * finishes login without showing the biometric prompt.
 */
package com.norvaro.madrasatiApp.LoginNew;

class BiometricSkipRunnable implements Runnable {
    final LoginCallback owner;

    BiometricSkipRunnable(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.session.setFingerPrint(false);
        owner.activity.completeLogin();
    }
}
