/*
 * After an MSAL sign-out, calls initSession on the activity held by the
 * MsalAuthenticationCallback.
 */
package com.norvaro.madrasatiApp.LoginNew;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

class MsalSignOutCallback implements ISingleAccountPublicClientApplication.SignOutCallback {
    final MsalAuthenticationCallback activity;

    MsalSignOutCallback(MsalAuthenticationCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onSignOut() {
        activity.activity.initSession();
    }

    @Override
    public void onError(final MsalException exception) {}
}
