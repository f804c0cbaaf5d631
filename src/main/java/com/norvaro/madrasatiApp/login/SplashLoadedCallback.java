/*
 * Runnable given to runWithSession: it marks loadDone and opens the next screen only if the delay
 * has already passed.
 */
package com.norvaro.madrasatiApp.login;

class SplashLoadedCallback implements Runnable {
    final SplashActivity activity;

    SplashLoadedCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadDone = true;
        if (activity.timerDone) {
            activity.openNextScreen();
        }
    }
}
