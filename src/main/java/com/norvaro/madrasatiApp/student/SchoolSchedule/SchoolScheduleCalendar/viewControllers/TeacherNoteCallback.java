/*
 * Handles the reply to a teacher-note request made for a schedule row. Both outcomes first pass
 * through LoggingCallback and dismiss the loading dialog tied to the row's dataHelper. On success,
 * the note is shown in an alert when it has text, and a fixed message appears when it is empty or
 * when no status comes back. A failed call or an unsuccessful status shows the server's message
 * when there is one, and a generic fixed message otherwise.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.LoadingDialogUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.models.ScheduleActivityBaseModel;

import retrofit2.Call;
import retrofit2.Response;

class TeacherNoteCallback extends LoggingCallback<ScheduleActivityBaseModel> {
    final DayScheduleListRowBase fragment;

    TeacherNoteCallback(DayScheduleListRowBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ScheduleActivityBaseModel> call, Throwable error) {
        super.onFailure(call, error);
        // The network failure is logged, and the user sees only the generic fixed message, not the
        // error text.
        Log.d("TAG", "onFailure : " + error.getMessage());
        App.showMessage("حدث خطأ");
        LoadingDialogUtils.dismissLoadingDialog(fragment.dataHelper, fragment.getContext());
    }

    @Override
    public void onResponse(Call<ScheduleActivityBaseModel> call, Response<ScheduleActivityBaseModel> response) {
        super.onResponse(call, response);

        // The dialog is dismissed before the body is examined, so it closes whatever the response
        // holds.
        LoadingDialogUtils.dismissLoadingDialog(fragment.dataHelper, fragment.getContext());

        // A missing body or status is treated like an empty note, and the user gets the
        // no-instructions message, not an error.
        if (response.body() != null && response.body().getStatus() != null) {
            if (response.body().getStatus().isSuccess()) {

                final ScheduleActivityBaseModel baseModel = response.body();
                if (baseModel.getStatus().isSuccess()) {
                    // A null or empty note gives a short message, and a non-empty note opens an
                    // alert on the current activity with a fixed title.
                    if (TextUtils.isEmpty(baseModel.getTeacherNote()))
                        App.showMessage("لا يوجد تعليمات من المعلم ");
                    else {

                        AppUtils.showAlert(App.getCurrentActivity(), "تعليمات المعلم", baseModel.getTeacherNote(), SweetAlertDialog.NORMAL_TYPE);
                    }
                } else {
                    if (!TextUtils.isEmpty(baseModel.getStatus().getMessage()))
                        App.showMessage(baseModel.getStatus().getMessage());
                    else
                        App.showMessage("حدث خطأ");
                }
            } else {
                // An unsuccessful status shows its own message when that message is non-empty, and
                // the generic fixed message otherwise.
                if (!TextUtils.isEmpty(response.body().getStatus().getMessage()))
                    App.showMessage(response.body().getStatus().getMessage());
                else
                    App.showMessage("حدث خطأ");
            }
        } else
            App.showMessage("لا يوجد تعليمات من المعلم ");
    }
}
