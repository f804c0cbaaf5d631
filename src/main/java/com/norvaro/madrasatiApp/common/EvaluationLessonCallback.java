/*
 * Retrofit delivers a network or parse failure to onFailure and every HTTP reply to onResponse, so
 * error statuses land in onResponse with a null body.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.selfassement.model.EvalutionLessonModel;

import java.util.ArrayList;

import app.assessment.view.LessonsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the lessons of a tree node to the view. A null body or null results become an empty list.
 */
class EvaluationLessonCallback implements Callback<EvalutionLessonModel> {
    final ApiRepository owner;
    final LessonsView callback;

    EvaluationLessonCallback(ApiRepository owner, LessonsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<EvalutionLessonModel> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<EvalutionLessonModel> call, Response<EvalutionLessonModel> response) {
        // Both checks run before getResults is passed on, so a failed HTTP status reaches the view
        // as an empty lesson list rather than as an error.
        if (response.body() != null && response.body().getResults() != null) {
            this.callback.onLessons(response.body().getResults());
        } else {
            this.callback.onLessons(new ArrayList<>());
        }
    }
}
