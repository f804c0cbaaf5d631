/*
 * Handles the add-assignment or add-activity result, and both paths first dismiss the activity's
 * loadingDialog. A failure, a null body or a null status shows an error; a false status shows the
 * server message; a true status shows a success dialog whose action closes the screen.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignmentBaseResponse;

import retrofit2.Call;
import retrofit2.Response;

class SaveAssignmentCallback extends LoggingCallback<TeacherAssignmentBaseResponse> {
    final AddTecherAssignmentActivity owner;

    SaveAssignmentCallback(AddTecherAssignmentActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<TeacherAssignmentBaseResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        DialogUtils.dismissLoadingDialog(owner.loadingDialog, owner);
        App.showMessage("حدث خطأ");
    }

    @Override
    public void onResponse(Call<TeacherAssignmentBaseResponse> call, Response<TeacherAssignmentBaseResponse> response) {
        super.onResponse(call, response);
        DialogUtils.dismissLoadingDialog(owner.loadingDialog, owner);
        if (response.body() == null) {
            App.showMessage("حدث خطأ");
            return;
        }
        if (response.body().getmResponseStatus() == null) {
            App.showMessage("حدث خطأ");
            return;
        }
        // A '#' in the server message becomes a line break, so "a#b" gives "a<br>b". An empty
        // message falls back to a success or error text chosen by the status.
        String message = response.body().getmResponseStatus().getMessage().replace("#", "<br>");
        message = TextUtils.isEmpty(message) ? response.body().getmResponseStatus().getStatus() ? "تم الاضافة بنجاح" : "حدث خطأ" : message;
        if (response.body().getmResponseStatus().getStatus())
            App.showMessageWithAction(message, new BackPressRunnable(this), SweetAlertDialog.SUCCESS_TYPE);
        else
            App.showMessage(message);
    }
}
