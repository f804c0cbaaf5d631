/*
 * Adapts one Retrofit verify-exam call to a VerifyResultView. A network failure goes to onError,
 * and every HTTP response, whether it succeeded or not, goes to onVerified.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.selfassement.model.VerifyExamResponse;

import app.assessment.view.VerifyResultView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the self-assessment verification results to the view; a missing body gives null.
 */
class VerifyExamCallback implements Callback<VerifyExamResponse> {
    final ApiRepository owner;
    final VerifyResultView callback;

    VerifyExamCallback(ApiRepository owner, VerifyResultView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<VerifyExamResponse> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<VerifyExamResponse> call, Response<VerifyExamResponse> response) {
        // An HTTP error status also arrives here with a null body, so the view then gets
        // onVerified(null) and not onError.
        this.callback.onVerified(response.body() != null ? response.body().getResults() : null);
    }
}
