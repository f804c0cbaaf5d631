/*
 * Retrofit routes network or parse failures to onFailure and every HTTP reply to onResponse, which
 * reduces the reply to one boolean for the view.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.selfassement.model.VerifyAnswerModel;

import app.assessment.view.BusyView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands whether one self-assessment answer is right to the view; a missing body counts as wrong.
 */
class VerifyAnswerCallback implements Callback<VerifyAnswerModel> {
    final ApiRepository owner;
    final BusyView callback;

    VerifyAnswerCallback(ApiRepository owner, BusyView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<VerifyAnswerModel> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<VerifyAnswerModel> call, Response<VerifyAnswerModel> response) {
        // The null check short-circuits, so a null body, as from an error status, yields false and
        // getResults is not called.
        this.callback.onBusyChanged(response.body() != null && response.body().getResults());
    }
}
