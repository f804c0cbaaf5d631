/*
 * Retrofit callback for a single feedback submission, reporting to a FeedbackSubmitCallback. On
 * failure the feedback display is cleared before onError gets the throwable. An empty body clears
 * both the feedback and the submit status without calling onError. Otherwise it passes the body's
 * single feedback from getFeedback and its response status.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackSubmitCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedbackCallback implements Callback<BaseResponse> {
    final ApiRepository repository;
    final FeedbackSubmitCallback listener;

    FeedbackCallback(ApiRepository repo, FeedbackSubmitCallback listener) {
        this.repository = repo;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        listener.showSubmittedFeedbacks(null);
        listener.onError(t);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() == null) {
            listener.showSubmittedFeedbacks(null);
            // The cast gives the null argument the StatusResponse type.
            listener.showSubmitStatus((StatusResponse) null);
            return;
        }

        listener.showSubmittedFeedbacks(response.body().getFeedback());
        listener.showSubmitStatus(response.body().getmResponseStatus());
    }
}
