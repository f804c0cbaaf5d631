package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;

import app.assessment.view.SubjectsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the student's subjects to the view. With no subjects in the reply, onLoading(false) tells
 * the view that loading ended empty.
 */
class StudentSubjectsCallback implements Callback<BaseResponse> {
    final ApiRepository owner;
    final SubjectsView callback;

    StudentSubjectsCallback(ApiRepository owner, SubjectsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() == null || response.body().studentSubjects == null || response.body().studentSubjects.isEmpty()) {
            this.callback.onLoading(false);
            return;
        }

        this.callback.onSubjects(response.body().studentSubjects);
    }
}
