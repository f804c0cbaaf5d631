/*
 * Retrofit calls onFailure when the request cannot be made or its reply cannot be parsed, and
 * onResponse for any HTTP reply, including error statuses whose body() is null.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.electronicSubject.controller.ElectronicSubjectTreeView;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectTreeBaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the electronic subject tree to the view: its errors when the reply lists any, otherwise
 * its items.
 */
class ESubjectTreeCallback implements Callback<ESubjectTreeBaseResponse> {
    final ApiRepository owner;
    final ElectronicSubjectTreeView callback;

    ESubjectTreeCallback(ApiRepository owner, ElectronicSubjectTreeView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ESubjectTreeBaseResponse> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<ESubjectTreeBaseResponse> call, Response<ESubjectTreeBaseResponse> response) {
        // A missing body, as on a non-2xx status, is reported as an error with no message, and the
        // return stops the dereferences below.
        if (response.body() == null) {
            this.callback.onError(new Throwable());
            return;
        }

        // A null or empty error list means success, and even one entry routes the reply to
        // showErrors, so its items are not shown.
        if (response.body().getError() != null && !response.body().getError().isEmpty()) {
            this.callback.showErrors(response.body().getError());
        } else {
            this.callback.showSubjects(response.body().getItems());
        }
    }
}
