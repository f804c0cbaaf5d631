/*
 * Retrofit callback that reduces a BaseResponse to a yes/no for a ConfirmationListener, exactly as
 * HomeStatusCallback does. A failure reports false and then onError. An empty body reports only
 * false, and a filled body passes isSuccess on.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.student.homeStudent.ConfirmationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeSuccessCallback implements Callback<BaseResponse> {
    final ApiRepository repository;
    final ConfirmationListener listener;

    HomeSuccessCallback(ApiRepository repo, ConfirmationListener listener) {
        this.repository = repo;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        listener.onResult(false);
        listener.onError(t);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() == null) {
            listener.onResult(false);
            return;
        }
        listener.onResult(response.body().isSuccess());
    }
}
