/*
 * Retrofit callback that reduces a BaseResponse to a yes/no for a ConfirmationListener. A network
 * failure reports false and then the throwable. An empty body reports false with no error call,
 * and otherwise the body's isSuccess value is passed on.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.student.homeStudent.ConfirmationListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeStatusCallback implements Callback<BaseResponse> {
    final ApiRepository repository;
    final ConfirmationListener listener;

    HomeStatusCallback(ApiRepository repo, ConfirmationListener listener) {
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
        if (response.body() == null)
            listener.onResult(false);
        else
            listener.onResult(response.body().isSuccess());

    }
}
