/*
 * Deferred login for NoorLoginActivity, handed to the captcha step and run afterwards.
 */
package com.norvaro.madrasatiApp.LoginNew;

class DelayedLoginRunnable implements Runnable {
    final NoorLoginActivity activity;

    DelayedLoginRunnable(NoorLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Marks the captcha as done so later clicks log in directly, then logs in on the parent
        // path using the fields' text.
        activity.isReadyToLogin = true;
        activity.loginWithCredentials(
                activity.usernameField.getText().toString(),
                activity.passwordField.getText().toString(),
                true
        );
    }
}
