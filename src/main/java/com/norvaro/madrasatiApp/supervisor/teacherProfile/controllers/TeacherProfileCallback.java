/*
 * Handles the teacher profile request for TeacherProfileBaseFragment. Whatever the outcome, it
 * hides the progress layout unless the fragment's view is already gone. A body with a profile is
 * stored on the fragment and bound. Anything else shows the no-data layout with a message.
 */
package com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers;

import android.text.TextUtils;
import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.supervisor.teacherProfile.model.TeacherProfileModel;

import retrofit2.Call;
import retrofit2.Response;

class TeacherProfileCallback extends LoggingCallback<TeacherProfileModel> {
    final TeacherProfileBaseFragment controller;

    TeacherProfileCallback(TeacherProfileBaseFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public void onFailure(Call<TeacherProfileModel> call, Throwable t) {
        super.onFailure(call, t);
        // The fragment may have lost its view while the request was in flight, and touching its
        // layouts then would fail.
        if (controller.getView() == null) return;
        controller.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<TeacherProfileModel> call, Response<TeacherProfileModel> response) {
        super.onResponse(call, response);
        if (controller.getView() == null) return;
        controller.progressLayout.setVisibility(View.GONE);
        // A body without a profile lands in the else branch even if its status reports success.
        if (response.body() != null && response.body().getProfile() != null) {
            controller.profile = response.body().getProfile();
            controller.bindProfile();
        } else {

            String serverErrorMessage = controller.getResources().getString(R.string.error_msg);

            // The server message replaces the generic error only when the status says failure and
            // the message is not empty. For example, success false with message "X" shows "X",
            // while success true with no profile shows the generic text.
            if (response.body() != null && response.body().getStatus() != null && !response.body().getStatus().getSuccess().booleanValue() && !TextUtils.isEmpty(response.body().getStatus().getMessage()))
                serverErrorMessage = response.body().getStatus().getMessage();

            controller.noDataLayout.setVisibility(View.VISIBLE);
            controller.noDataText.setText(serverErrorMessage);
        }
    }
}
