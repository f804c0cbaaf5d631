/*
 * Runnable posted with the three-second delay: it marks timerDone and opens the next screen only
 * if the session load has already finished.
 */
package com.norvaro.madrasatiApp.login;

class SplashDelayCallback implements Runnable {
    final SplashActivity activity;

    SplashDelayCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerDone = true;

        if (activity.loadDone) {
            activity.openNextScreen();
        }
    }
}
