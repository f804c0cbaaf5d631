/*
 * Confirm action of the logout dialog. Parent logins, or screens with no MSAL client, log out at
 * once. Otherwise MSAL is signed out first and MsalSignOutCallback logs out afterwards.
 */
package com.norvaro.madrasatiApp.common.base;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.norvaro.madrasatiApp.common.SessionPrefs;

/**
 * Logs out after confirmation, signing out of MSAL first for non-parent logins.
 */
class LogoutIfNeededTask implements Runnable {
    final BaseActivity activity;

    LogoutIfNeededTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The login type is read from fresh SessionPrefs on the application context.
        SessionPrefs sp = new SessionPrefs(activity.getApplicationContext());
        if (sp.isLastLoginType() || activity.msalApp == null) {
            activity.logout();
        } else {
            activity.msalApp.signOut(new MsalSignOutCallback(this));
        }
    }
}
