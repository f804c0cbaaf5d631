package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The input layout's context must be a StudentsExamAssignmentActivity, otherwise the cast in
 * onResponse throws ClassCastException.
 */
class CommentCallback extends LoggingCallback<CommentsResponse> {
    private final CommentInputLayout inputLayout;

    CommentCallback(CommentInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onFailure(Call<CommentsResponse> call, Throwable t) {
        super.onFailure(call, t);
        // The dialog is dismissed on both failure and response, before any message is shown.
        AppUtils.dismissLoadingDialog(inputLayout.loadingDialog, inputLayout.getContext());
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(inputLayout.loadingDialog, inputLayout.getContext());

        // A missing body or status shows an error and skips the list reload.
        if(response.body() == null || response.body().getStatus() == null)
        {
            App.showMessage("حدث خطأ");
            return;
        }
        // reload the students list of the hosting screen
        ((StudentsExamAssignmentActivity)inputLayout.getContext()).onRefresh();
        // The server message is shown as a success when the status is true and as an error when it
        // is false. If the message is null, the fixed text is shown as a success even when the
        // status is false.
        if (response.body().getStatus().getStatus() && response.body().getStatus().getMessage() != null)
            App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
        else if (!response.body().getStatus().getStatus() && response.body().getStatus().getMessage() != null)
            App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
        else {
            App.showMessageWithType("تم الحفظ بنجاح", SweetAlertDialog.SUCCESS_TYPE);
        }
    }
}
