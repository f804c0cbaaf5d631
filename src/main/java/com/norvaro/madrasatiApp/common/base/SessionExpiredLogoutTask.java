/*
 * Action for the session-expired message from runWithValidSession; it calls the activity's usual
 * logout.
 */
package com.norvaro.madrasatiApp.common.base;

/** Logs out after the session-expired message. */
class SessionExpiredLogoutTask implements Runnable {
    final BaseActivity activity;

    SessionExpiredLogoutTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.logout();
    }
}
