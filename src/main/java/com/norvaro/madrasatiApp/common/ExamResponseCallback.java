/*
 * Retrofit callback that hands an exam response to an ExamView. A network failure passes its
 * throwable to onError, and an empty body calls onError(null), so the view must accept a null
 * throwable. Otherwise the exam is shown first, and any non-empty error text from the response is
 * shown afterwards.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.electronicSubject.controller.ExamView;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectExam;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ExamBaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamResponseCallback implements Callback<ExamBaseResponse> {
    final ApiRepository repository;
    final ExamView view;

    ExamResponseCallback(ApiRepository repo, ExamView view) {
        this.repository = repo;
        this.view = view;
    }

    @Override
    public void onFailure(Call<ExamBaseResponse> call, Throwable t) {
        view.onError(t);
    }

    @Override
    public void onResponse(Call<ExamBaseResponse> call, Response<ExamBaseResponse> response) {
        ExamBaseResponse apiResponse = response.body();
        if (apiResponse == null) {
            view.onError(null);
            return;
        }
        // The exam is shown even when the response also carries errors, so the view may receive
        // both.
        ESubjectExam exam = apiResponse.getItems();
        view.showExam(exam);

        if (apiResponse.getError() != null && !apiResponse.getError().isEmpty()) {
            view.showErrors(apiResponse.getError());
        }
    }
}
