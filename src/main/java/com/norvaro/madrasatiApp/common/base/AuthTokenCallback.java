/*
 * Handles the reply to the app-token request sent by BaseActivity.submitAppToken. Failures are
 * only logged by LoggingCallback. A reply that carries items has its token stored as the e-subject
 * access token in SessionPrefs.
 */
package com.norvaro.madrasatiApp.common.base;

import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectAuth;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback from {@link BaseActivity#submitAppToken}.
 */
class AuthTokenCallback extends LoggingCallback<ESubjectAuth> {
    final BaseActivity activity;

    AuthTokenCallback(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<ESubjectAuth> call, Throwable t) {
        super.onFailure(call, t);
    }
    @Override
    public void onResponse(Call<ESubjectAuth> call, Response<ESubjectAuth> response) {
        super.onResponse(call, response);
        // Both the body and its items are checked because either can be null. A null token inside
        // items is still passed to setESubjectAccessToken.
        if (null != response.body() && null != response.body().getItems()) {
            final String token = response.body().getItems().getToken();
            final SessionPrefs sp = new SessionPrefs(activity);
            sp.setESubjectAccessToken(token);
        }
    }
}
