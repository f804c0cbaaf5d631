/*
 * Retrofit callback that shows a BaseResponse's single feedback, from getFeedback, and its
 * response status. The FeedbackListCallback it reports to is the one imported from
 * teacher.LessonFeedback.callbacks, because a single-type import shadows the same-named class in
 * this package. A filled body calls showFeedbacks before showStatus.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.callbacks.FeedbackListCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feeds a FeedbackListCallback. On failure only the feedback list is cleared; on a null body both
 * list and status are.
 */
class FeedbackStatusCallback implements Callback<BaseResponse> {
    final ApiRepository repository;
    final FeedbackListCallback listener;

    FeedbackStatusCallback(ApiRepository repo, FeedbackListCallback listener) {
        this.repository = repo;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        listener.showFeedbacks(null);
        listener.onError(t);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() == null) {
            listener.showFeedbacks(null);
            listener.showStatus(null);
            return;
        }

        listener.showFeedbacks(response.body().getFeedback());
        listener.showStatus(response.body().getmResponseStatus());
    }
}
