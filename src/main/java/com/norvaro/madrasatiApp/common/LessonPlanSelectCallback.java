/*
 * Retrofit sends network or parse failures to onFailure and every HTTP reply to onResponse. Only
 * the presence of the body is checked, and its content goes to the view unchanged.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.callback.LessonPlanCallback;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.LessonPlanBaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the lesson plan reply to the view; a null body is reported as an error.
 */
class LessonPlanSelectCallback implements Callback<LessonPlanBaseModel> {
    final ApiRepository owner;
    final LessonPlanCallback callback;

    LessonPlanSelectCallback(ApiRepository owner, LessonPlanCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<LessonPlanBaseModel> call, Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onResponse(Call<LessonPlanBaseModel> call, Response<LessonPlanBaseModel> response) {
        // A non-2xx reply has a null body, so it is reported as an error with no message instead
        // of as a success.
        if (response.body() == null) {
            this.callback.onError(new Throwable());
            return;
        }

        this.callback.onSuccess(response.body());
    }
}
