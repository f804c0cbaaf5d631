/*
 * Retrofit passes a network or parse failure to onFailure and every HTTP reply to onResponse,
 * where a missing body, results or list is turned into an empty list.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsRes;

import java.util.ArrayList;

import app.ui.examassignments.ExamsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the student's exam list to the view. A null body, results or list becomes an empty list.
 */
class ExamsCallback implements Callback<ExamsRes> {
    final ApiRepository owner;
    final ExamsView callback;

    ExamsCallback(ApiRepository owner, ExamsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ExamsRes> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<ExamsRes> call, Response<ExamsRes> response) {
        // The checks run left to right, so each getter is called only on a non-null object, and an
        // error status therefore shows as no exams rather than as an error.
        if (response.body() != null && response.body().getResults() != null && response.body().getResults().getList() != null) {
            this.callback.showExams(response.body().getResults().getList());
        } else {
            this.callback.showExams(new ArrayList<>());
        }
    }
}
