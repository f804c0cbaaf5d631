/*
 * Retrofit calls exactly one of onResponse or onFailure for each request. Both paths end in the
 * TeacherActivityView: any HTTP response reaches onDetailsLoaded, and only transport or conversion
 * failures reach onError.
 */
package com.norvaro.madrasatiApp.common;

import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TActivityDetails;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;

import app.ui.teacheractivity.TeacherActivityView;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Passes the result of a teacher activity details request to a TeacherActivityView, together
 * with the activity that was requested.
 */
class TeacherActivityCallback implements Callback<TActivityDetails> {
        final ApiRepository owner;
        final TeacherActivityView callback;
        final TeacherActivity activity;

        TeacherActivityCallback(ApiRepository apiRequests, TeacherActivityView callback, TeacherActivity activity) {
            owner = apiRequests;
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<TActivityDetails> call, Response<TActivityDetails> response) {
            // A non-2xx status or an empty body leaves body null, and onDetailsLoaded then
            // receives null alongside the activity, so views must check for null details instead
            // of waiting for onError.
            if (response.body() == null)
                callback.onDetailsLoaded(null, activity);
            else callback.onDetailsLoaded(response.body(), activity);
        }

        @Override
        public void onFailure(Call<TActivityDetails> call, Throwable t) {
            // Here the error is passed on without the requested activity.
            callback.onError(t);
        }
    }
