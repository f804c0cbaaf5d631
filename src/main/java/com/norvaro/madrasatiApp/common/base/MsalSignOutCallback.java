/*
 * Completes LogoutIfNeededTask's MSAL sign-out. Both success and error call the activity's logout,
 * so the app-side logout runs whether or not MSAL succeeds.
 */
package com.norvaro.madrasatiApp.common.base;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/** MSAL sign-out callback — logs out once MSAL signs out. */
class MsalSignOutCallback implements ISingleAccountPublicClientApplication.SignOutCallback {
    final LogoutIfNeededTask task;

    MsalSignOutCallback(LogoutIfNeededTask task) {
        this.task = task;
    }

    @Override
    public void onSignOut() {
        task.activity.logout();
    }

    @Override
    public void onError(MsalException e) {
        task.activity.logout();
    }
}
