package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;

import app.assessment.view.MessageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the electronic subject's URL to the view as its message. A failure only turns the
 * view's loading off.
 */
class ESubjectsUrlCallback implements Callback<BaseResponse> {
    final ApiRepository owner;
    final MessageView callback;

    ESubjectsUrlCallback(ApiRepository owner, MessageView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable error) {
        this.callback.onToggle(false);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null body gives an empty message, which the view takes as nothing to load.
        this.callback.onMessage(response.body() != null ? response.body().getUrl() : "");
    }
}
