/*
 * Action for the biometric error message: finishes login through the callback's activity and
 * leaves the fingerprint flag as the error handler set it.
 */
package com.norvaro.madrasatiApp.LoginNew;

class RetryLoginRunnable implements Runnable {
    final BiometricAuthCallback owner;

    RetryLoginRunnable(BiometricAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.completeLogin();
    }
}
