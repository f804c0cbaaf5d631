/*
 * Retrofit callback that reports a feedback list to a FeedbackSubmitCallback. It matches
 * FeedbackCallback except that a filled body supplies getFeedbacks, the list form, rather than the
 * single getFeedback. Failure clears the feedback display and then calls onError. An empty body
 * clears both feedbacks and status with no error call.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.Response.StatusResponse;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackSubmitCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedbackListCallback implements Callback<BaseResponse> {
    final ApiRepository repository;
    final FeedbackSubmitCallback listener;

    FeedbackListCallback(ApiRepository repo, FeedbackSubmitCallback listener) {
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
            listener.showSubmitStatus((StatusResponse) null);
            return;
        }

        listener.showSubmittedFeedbacks(response.body().getFeedbacks());
        listener.showSubmitStatus(response.body().getmResponseStatus());
    }
}
