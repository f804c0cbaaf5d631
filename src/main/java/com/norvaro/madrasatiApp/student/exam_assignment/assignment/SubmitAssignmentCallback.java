/*
 * Retrofit callback for submitting an answer: both outcomes first dismiss the activity's progress
 * indicator, then report the result in a dialog.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.student.exam_assignment.model.UploadFileAssignmentRespons;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitAssignmentCallback
    implements Callback<UploadFileAssignmentRespons>
{

    final AssignmentActivity activity;

    SubmitAssignmentCallback(AssignmentActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Call<UploadFileAssignmentRespons> call, Throwable t) {
        activity.dismissProgress();
        App.showMessage("حدث خطأ , حاول في وقت لاحق");
    }

    public void onResponse(Call<UploadFileAssignmentRespons> call, Response<UploadFileAssignmentRespons> response) {
        activity.dismissProgress();
        // A null body or status shows nothing further; e.g. a non-2xx reply has a null body and
        // only hides the progress.
        if (response.body() != null && response.body().getStatus() != null) {
            if (response.body().getStatus().isSuccess()) {
                // The update flag is set before the dialog, so it holds even if the user never
                // taps the action; tapping it runs FinishActivityRunnable to close the screen.
                activity.userInfoHelper.setUpdateMyTask(true);
                App.showMessageWithAction(response.body().getStatus().getMessage(), new FinishActivityRunnable(this), SweetAlertDialog.SUCCESS_TYPE);
            } else {
                App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            }
        }
    }

}
