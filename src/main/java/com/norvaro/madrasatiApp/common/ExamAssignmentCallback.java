/*
 * Retrofit routes a network or parse failure to onFailure and any HTTP reply to onResponse, where
 * the body picks one of three outcomes: error, result or status.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.ResultEnvelope;

import app.assessment.view.SubmitResultView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the result of an exam or assignment to the view, or its status when the reply has no
 * results.
 */
class ExamAssignmentCallback implements Callback<ResultEnvelope> {
    final ApiRepository owner;
    final SubmitResultView callback;

    ExamAssignmentCallback(ApiRepository owner, SubmitResultView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResultEnvelope> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<ResultEnvelope> call, Response<ResultEnvelope> response) {
        // A null body, as on a non-2xx reply, becomes a Throwable with no message, and returning
        // here keeps the getResults call below from failing.
        if (response.body() == null) {
            this.callback.onError(new Throwable());
            return;
        }

        // Results take priority whenever present, and getStatus is read only when they are null.
        if (response.body().getResults() != null) {
            this.callback.onSubmitResult(response.body().getResults());
        } else {
            this.callback.onStatus(response.body().getStatus());
        }
    }
}
