/*
 * Retrofit callback for a row's request that closes the row's loading dialog on every outcome and
 * shows a fixed error message on failure or an empty body. When the reply has a status, it shows
 * that status message as a success and refreshes the owning list activity.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;

import retrofit2.Call;

class ResponseCallback
    extends LoggingCallback<BaseResponse>
{

    final ExamAssignmentRowView owner;

    ResponseCallback(ExamAssignmentRowView owner) {
        super();
        this.owner = owner;

    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        DialogUtils.dismissLoadingDialog(owner.loadingDialog, owner.getContext());
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
        super.onResponse(call, response);
        DialogUtils.dismissLoadingDialog(owner.loadingDialog, owner.getContext());
        // A null body is reported and handled here, so the status read below never touches a null.
        if (response.body() == null){
            App.showMessage("حدث خطأ");
            return;
        }
        if (response.body().mResponseStatus != null) {
            App.showMessageWithType(response.body().getmResponseStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
            // The context is cast to ExamListActivity or AssignmentActivity by isExam, so the row
            // must sit in the matching activity or a ClassCastException follows. A reply with a
            // null status shows nothing.
            if (owner.isExam) {
                ((ExamListActivity) owner.getContext()).onRefresh();
            } else {
                ((AssignmentActivity) owner.getContext()).onRefresh();
            }
        }
    }
}
