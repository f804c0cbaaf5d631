/*
 * Receives the Microsoft sign-in result for NewLoginActivity. Success stores the account, takes
 * the tenant and object ids from its claims and calls callUserApi. Cancel and error both hide the
 * progress indicator.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.util.Log;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;
import com.norvaro.madrasatiApp.common.App;

import java.util.Map;

class MsalAuthenticationCallback implements AuthenticationCallback {
    final NewLoginActivity activity;

    MsalAuthenticationCallback(NewLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.dismissProgress();
        Log.d("MICROSOFT", "User cancelled login.");
    }

    @Override
    public void onError(MsalException exception) {
        activity.dismissProgress();
        // Only the network-unavailable code shows a message. Every error then signs out, and
        // MsalSignOutCallback calls initSession once sign-out completes.
        if ("device_network_not_available".equalsIgnoreCase(exception.getErrorCode())) {
            App.showMessage("حدث خطأ , يرجى التاكد من اتصالك بالشبكة");
        }
        activity.msalApp.signOut(new MsalSignOutCallback(this));
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {
        Log.d("MICROSOFT", "Successfully authenticated");
        Log.d("MICROSOFT", "ID Token: [hidden]");
        activity.account = authenticationResult.getAccount();
        // Claim keys are matched ignoring case: tid goes to userName and oid to userId. The string
        // concatenation turns a null value into the text "null", and a missing claim leaves that
        // field unchanged.
        for (Map.Entry<String, ?> entry : authenticationResult.getAccount().getClaims().entrySet()) {
            if (entry.getKey().equalsIgnoreCase("tid"))
                activity.userName = "" + entry.getValue();
            if (entry.getKey().equalsIgnoreCase("oid"))
                activity.userId = "" + entry.getValue();
        }
        activity.callUserApi(authenticationResult);
    }
}
