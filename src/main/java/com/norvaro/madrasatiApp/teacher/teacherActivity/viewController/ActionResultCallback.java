package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the result of a row action. On success it shows the server's message and refreshes the
 * list that holds the row.
 */
class ActionResultCallback extends LoggingCallback<BaseResponse> {
    final TeacherActivityListRow row;

    ActionResultCallback(TeacherActivityListRow row) {
        this.row = row;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        AppUtils.dismissLoadingDialog(row.loader, row.getContext());
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(row.loader, row.getContext());
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            return;
        }
        // A body with no response status shows nothing and does not refresh.
        if (response.body().mResponseStatus != null) {
            App.showMessageWithType(response.body().getmResponseStatus().getMessage(),  SweetAlertDialog.SUCCESS_TYPE);
            // The list that holds the row refreshes: the assignments screen's, or a subject tab's on the home.
            if (row.getContext() instanceof TeacherAssignmentActivity) {
                ((TeacherAssignmentActivity) row.getContext()).onRefresh();
            } else if (row.controller != null) {
                row.controller.onRefresh();
            }
        }
    }
}
