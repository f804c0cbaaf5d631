/*
 * Retrofit callback for uploading an answer file: progress is dismissed in every case, a
 * successful reply stores the server's relative path on the activity, and a dialog reports the
 * outcome.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.student.exam_assignment.model.UploadFileAssignmentRespons;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadFileCallback
    implements Callback<UploadFileAssignmentRespons>
{

    final AssignmentActivity activity;
    /**
     * Kept only so the success UI can show this file's name and extension.
     */
    final File file;

    UploadFileCallback(AssignmentActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    public void onFailure(Call<UploadFileAssignmentRespons> call, Throwable t) {
        activity.dismissProgress();
        App.showMessageWithType("فشل رفع الملف، حاول مرة أخرى", SweetAlertDialog.ERROR_TYPE);
    }

    public void onResponse(Call<UploadFileAssignmentRespons> call, Response<UploadFileAssignmentRespons> response) {
        activity.dismissProgress();
        if (response.body() != null && response.body().getStatus() != null) {
            if (response.body().getStatus().isSuccess()) {
                // The path is stored before the dialog appears, so it is set even if the dialog's
                // action never runs; the view updates wait for that action in
                // UploadSuccessUiRunnable.
                activity.selectedFilePath = response.body().getStatus().getData().getRelativePath();
                App.showMessageWithAction("تم رفع الملف بنجاح", new UploadSuccessUiRunnable(this), SweetAlertDialog.SUCCESS_TYPE);
            } else {
                App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            }
        }
    }
}
