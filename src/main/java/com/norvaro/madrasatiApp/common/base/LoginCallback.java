/*
 * Finishes the re-login started by BaseActivity.runWithValidSession. A transport failure, a
 * non-2xx status or an empty body logs the user out and skips the waiting task. Otherwise a reply
 * with both an access token and a token type is stored with the current time and starts
 * loadSubjects. The waiting task runs whether or not the token was stored.
 */
package com.norvaro.madrasatiApp.common.base;

import android.text.TextUtils;
import android.util.Log;

import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.login.LoginModel;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Login callback from {@link BaseActivity#runWithValidSession}.
 */
class LoginCallback extends LoggingCallback<LoginModel> {
    final BaseActivity activity;

    /**
     * Runnable proceeded with after a successful login response.
     */
    final Runnable onSuccess;

    LoginCallback(BaseActivity activity, Runnable onSuccess) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }
    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        super.onFailure(call, t);
        activity.logout();
    }
    @Override
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        super.onResponse(call, response);
        if (!response.isSuccessful() || response.body() == null) {
            activity.logout();
        } else {

            final String accessToken = response.body().getAccess_token();
            final String tokenType = response.body().getToken_type();
            final String expiresIn = response.body().getExpires_in();

            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenType)) {
                // sessionPrefs is replaced with a new instance before the writes. setLastTime
                // stores epoch milliseconds, which the minutes check in runWithValidSession later
                // reads.
                activity.sessionPrefs = new SessionPrefs(activity);
                activity.sessionPrefs.setAccessToken(accessToken);
                activity.sessionPrefs.setLastTime(new Date().getTime());
                activity.sessionPrefs.setTokenType(tokenType);
                activity.sessionPrefs.setExpiresIn(expiresIn);
                Log.d("accessToken", "Token received: " + tokenType);
                // Starts the asynchronous e-subject token chain; onSuccess below does not wait for
                // it to finish.
                activity.loadSubjects();
            }

            // Proceed with request that was intercepted
            onSuccess.run();
        }
    }

}
