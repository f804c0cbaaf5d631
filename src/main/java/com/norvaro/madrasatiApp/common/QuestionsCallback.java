/*
 * Retrofit hands a network or parse failure to onFailure and any HTTP reply to onResponse. There
 * the body, results and list are checked in turn, so onResponse always gives the view a list.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import java.util.ArrayList;

import app.assessment.view.IenQuestionsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the questions of a lesson or unit to the view. A null body, results or list becomes an
 * empty list.
 */
class QuestionsCallback implements Callback<QuestionsAnswerModel> {
    final ApiRepository owner;
    final IenQuestionsView callback;

    QuestionsCallback(ApiRepository owner, IenQuestionsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<QuestionsAnswerModel> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<QuestionsAnswerModel> call, Response<QuestionsAnswerModel> response) {
        // The short-circuit order guards each getter, and a non-2xx reply, whose body is null,
        // reaches the view as an empty question list rather than as an error.
        if (response.body() != null && response.body().getResults() != null && response.body().getResults().getList() != null) {
            this.callback.onIenQuestions(response.body().getResults().getList());
        } else {
            this.callback.onIenQuestions(new ArrayList<>());
        }
    }
}
