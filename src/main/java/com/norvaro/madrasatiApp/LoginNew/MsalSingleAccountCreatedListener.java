/*
 * Receives the single-account MSAL client once it has been created asynchronously and stores it on
 * NewLoginActivity as msalApp. The sign-in callbacks later use msalApp for sign-out.
 */
package com.norvaro.madrasatiApp.LoginNew;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

// ==========================================
// كلاس مساعد لإنشاء عميل مايكروسوفت
// ==========================================
class MsalSingleAccountCreatedListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
    final NewLoginActivity activity;

    MsalSingleAccountCreatedListener(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {
        activity.msalApp = application;
    }

    @Override
    public void onError(final MsalException exception) {
        // Creation errors go to showMsalError instead, and msalApp is then not set by this
        // listener.
        activity.showMsalError(exception);
    }
}
