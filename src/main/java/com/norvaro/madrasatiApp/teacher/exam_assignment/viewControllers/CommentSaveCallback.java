/*
 * Sends the server's reply to a PopComment save back to the user. It logs through LoggingCallback,
 * closes the owner's loading dialog and shows a message. When the reply parses, it also asks the
 * host ExamStudentsActivity to refresh.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;

import retrofit2.Call;
import retrofit2.Response;

class CommentSaveCallback extends LoggingCallback<CommentsResponse> {
    final PopComment owner;

    CommentSaveCallback(PopComment pComment) {
        owner = pComment;
    }

    @Override
    public void onFailure(Call<CommentsResponse> call, Throwable t) {
        super.onFailure(call, t);
        // Dismisses the dialog that sendRequest created; owner.progressDialog is set there before
        // the call is enqueued, so it is present here.
        AppUtils.dismissLoadingDialog(owner.progressDialog, owner.getContext());
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<CommentsResponse> call, Response<CommentsResponse> response) {
        super.onResponse(call, response);
        AppUtils.dismissLoadingDialog(owner.progressDialog, owner.getContext());
        if (response.body() == null || response.body().getStatus() == null) {
            App.showMessage("حدث خطأ");
        } else {
            ((ExamStudentsActivity) owner.getContext()).onRefresh();
            // When the message is null, the status flag is ignored and the fixed text is shown as
            // a success.
            if (response.body().getStatus().getStatus() && response.body().getStatus().getMessage() != null)
                App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
            else if (!response.body().getStatus().getStatus() && response.body().getStatus().getMessage() != null)
                App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            else
                App.showMessageWithType("تم الحفظ بنجاح", SweetAlertDialog.SUCCESS_TYPE);
        }
    }
}
