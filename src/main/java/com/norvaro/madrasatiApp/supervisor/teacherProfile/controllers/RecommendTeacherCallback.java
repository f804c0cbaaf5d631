package com.norvaro.madrasatiApp.supervisor.teacherProfile.controllers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.supervisor.teachers.model.RecomendTeacherModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The loading dialog is closed on every outcome before any message is shown.
 */
class RecommendTeacherCallback extends LoggingCallback<RecomendTeacherModel> {
    final RecommendTeacherActivityViewController controller;

    RecommendTeacherCallback(RecommendTeacherActivityViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<RecomendTeacherModel> call, Throwable t) {
        super.onFailure(call, t);
        AppUtils.dismissLoadingDialog(controller.loadingDialog, controller);
    }

    @Override
    public void onResponse(Call<RecomendTeacherModel> call, Response<RecomendTeacherModel> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(controller.loadingDialog, controller);
        // On success the server message is shown as a success and the activity closes. A failure
        // status shows its message as an error and keeps the form open. With no body or no status,
        // the generic error is shown.
        if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().getSuccess()) {
            App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
            controller.finish();
        } else if (response.body() != null && response.body().getStatus() != null)
            App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
        else
            App.showMessage(controller.getResources().getString(R.string.error_msg));
    }
}
