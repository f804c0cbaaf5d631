/*
 * Handles the survey request's outcome and reports it to a TeacherServeyListener. A failure, or a
 * response without a parsed body, leads to error(). A body becomes the shared GetTeacherServey
 * instance before onServeyLoaded is called.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.model;

import android.util.Log;

import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;
import retrofit2.Response;

class TeacherServeyCallback extends LoggingCallback<GetTeacherServey> {
    final GetTeacherServey servey;
    final TeacherServeyListener listener;

    TeacherServeyCallback(GetTeacherServey servey, TeacherServeyListener listener) {
        this.servey = servey;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<GetTeacherServey> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        this.listener.error();
    }

    @Override
    public void onResponse(Call<GetTeacherServey> call, Response<GetTeacherServey> response) {
        super.onResponse(call, response);
        // Retrofit leaves body() null for non-2xx responses, so server errors also take the
        // error() branch.
        if (response.body() != null) {
            // Replaced first, so a listener calling getInstance sees the new data.
            GetTeacherServey.instance = response.body();
            this.listener.onServeyLoaded(response.body());
        } else {
            this.listener.error();
        }

    }
}
