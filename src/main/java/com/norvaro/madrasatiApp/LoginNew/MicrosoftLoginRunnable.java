/*
 * Deferred step for NewLoginActivity that marks it ready to log in and then calls attemptLogin.
 */
package com.norvaro.madrasatiApp.LoginNew;

class MicrosoftLoginRunnable implements Runnable {
    final NewLoginActivity activity;
    MicrosoftLoginRunnable(NewLoginActivity activity) { this.activity = activity; }
    @Override
    public void run() {
        activity.isReadyToLogin = true;
        activity.attemptLogin();
    }
}
