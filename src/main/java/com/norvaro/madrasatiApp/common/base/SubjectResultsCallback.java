/*
 * Second step of the post-login chain. The reply to loadSubjects must have a body with results,
 * which are passed to submitAppToken to request the app token. Failures and empty replies only get
 * LoggingCallback's logging and end the chain.
 */
package com.norvaro.madrasatiApp.common.base;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.login.ESubjectBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback from {@link BaseActivity#loadSubjects}.
 */
class SubjectResultsCallback extends LoggingCallback<ESubjectBaseResponse> {
    final BaseActivity activity;

    SubjectResultsCallback(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call<ESubjectBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
    }
    @Override
    public void onResponse(Call<ESubjectBaseResponse> call,
                           Response<ESubjectBaseResponse> response) {
        super.onResponse(call, response);
        if (null != response.body() && null != response.body().getResults()) {
            activity.submitAppToken(response.body().getResults());
        }
    }
}
