/*
 * Retrofit gives network or parse failures to onFailure and every HTTP reply to onResponse.
 * onResponse always answers onUnits, either with the server's results or with an empty list.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.UnitsBaseModel;

import java.util.ArrayList;
import java.util.List;

import app.assessment.view.UnitsView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the units of a tree node to the view. A null body or null results become an empty list.
 */
class UnitsCallback implements Callback<UnitsBaseModel> {
    final ApiRepository owner;
    final UnitsView callback;

    UnitsCallback(ApiRepository owner, UnitsView callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<UnitsBaseModel> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<UnitsBaseModel> call, Response<UnitsBaseModel> response) {
        // A non-2xx reply has a null body, so it arrives as no units rather than as an error, and
        // the typed ArrayList matches the List of TUnit that onUnits takes.
        if (response.body() != null && response.body().getResults() != null) {
            this.callback.onUnits(response.body().getResults());
        } else {
            this.callback.onUnits(new ArrayList<TUnit>());
        }
    }
}
