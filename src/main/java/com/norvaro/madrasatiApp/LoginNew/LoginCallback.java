/*
 * Handles the token request's reply. On success it stores the token, its type, its expiry and the
 * current time in a new session, loads subjects, and then either offers to enable fingerprint
 * login or finishes login at once. On an error reply it shows the server's error_description when
 * the JSON error body has one, and a generic message otherwise; a network failure also shows the
 * generic message. Every path dismisses the progress indicator first.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.util.Log;

import androidx.biometric.BiometricManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.LoginModel;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<LoginModel> {
    final BaseLoginActivity activity;
    final String username;
    /**
     * When true, the fingerprint question names the username; when false, it names the activity's
     * tenantId.
     */
    final boolean showUsername;

    LoginCallback(BaseLoginActivity activity, String username, boolean showUsername) {
        this.activity = activity;
        this.username = username;
        this.showUsername = showUsername;
    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        activity.dismissProgress();
        App.showMessage("حدث خطأ في عملية تسجيل الدخول");
    }

    @Override
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        activity.dismissProgress();
        if (response.isSuccessful() && response.body() != null) {
            String token = response.body().getAccess_token();
            String tokenType = response.body().getToken_type();
            String expireIn = response.body().getExpires_in();
            activity.session = new SessionPrefs(activity);
            activity.session.setAccessToken(token);
            // Stored as milliseconds since the epoch, next to expires_in as the server sent it.
            activity.session.setLastTime(new Date().getTime());
            activity.session.setTokenType(tokenType);
            activity.session.setExpiresIn(expireIn);
            Log.d("Authorization", tokenType);
            activity.loadSubjects();

            // Offer fingerprint login when biometrics are usable and not yet enabled for this account
            if (BiometricManager.from(activity).canAuthenticate() == 0 && (!activity.session.isFingerPrint() || !username.equalsIgnoreCase(activity.session.getLastLoginId()))) {
                // Example: with the flag on and last login id "Ali", username "ali" matches
                // ignoring case, so this dialog is skipped; a different user, or the flag off,
                // shows it. Confirming opens the biometric prompt, and declining clears the flag
                // and finishes login.
                App.showDialogWithCallbacks("دخول بالبصمة", "هل تريد تسجيل دخول حساب " + (showUsername ? username : activity.tenantId) + " بالبصمه؟", new BiometricEnableRunnable(this), new BiometricSkipRunnable(this), SweetAlertDialog.WARNING_TYPE);
            } else {
                activity.completeLogin();
            }
        } else {
            try {
                if (response.errorBody() != null) {
                    // An OkHttp body can be read only once, so its text is kept here for parsing.
                    String error_body = response.errorBody().string();
                    // Jackson parse errors are IOExceptions, so a body that is not a JSON object
                    // falls through to the generic message in the catch.
                    HashMap<String, String> errBodyMap = new ObjectMapper().readValue(error_body, HashMap.class);
                    if (errBodyMap.containsKey("error_description")) {
                        App.showMessage(errBodyMap.get("error_description"));
                    } else {
                        App.showMessage("حدث خطأ في عملية تسجيل الدخول");
                    }
                } else {
                    App.showMessage("حدث خطأ في عملية تسجيل الدخول");
                }
            } catch (IOException e) {
                e.printStackTrace();
                App.showMessage("حدث خطأ في عملية تسجيل الدخول");
            }

        }
    }
}
