/*
 * Receives the result of the activity-details request started from a schedule row. It hides the
 * progress indicator on the current screen, then either shows an error alert or opens the
 * assignment screen with the fetched details, flagged as an activity.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;

import app.assessment.view.ActivityDetailsView;

class ActivityDetailsCallback implements ActivityDetailsView {
    final ScheduleProjectListRow row;

    ActivityDetailsCallback(ScheduleProjectListRow row) {
        this.row = row;
    }

    @Override
    public void onActivityDetails(GetActivityDetailsRes response, Activity item) {
        App.getCurrentActivity().dismissProgress();
        // Three checks run in order, each showing an alert and stopping: a null response, a status
        // marked unsuccessful, then missing results. A null status passes through to the results
        // check.
        if (response == null) {
            AppUtils.showAlert(App.getCurrentActivity(), "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        if (response.getStatus() != null && !response.getStatus().isSuccess()) {
            String message = response.getStatus().getMessage();
            // The server's message is used when present; a null or empty message falls back to a
            // fixed generic text.
            if (TextUtils.isEmpty(message))
                message = "حدث خطأ غير متوقع , حاول في وقت لاحق";
            AppUtils.showAlert(App.getCurrentActivity(), "", message, SweetAlertDialog.ERROR_TYPE);
            return;
        }

        if (response.getResults() == null) {
            AppUtils.showAlert(App.getCurrentActivity(), "خطأ", "حدث خطأ غير متوقع , حاول في وقت لاحق", SweetAlertDialog.ERROR_TYPE);
            return;
        }

        // The published flag comes from the list item passed in, not from the response.
        AssignmentActivity_.intentBuilder(App.getCurrentActivity())
                .assignment(response.getResults())
                .isActivity(true)
                .published(item.getPublished()).start();
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure only hides the progress indicator; no message is shown.
        App.getCurrentActivity().dismissProgress();
    }
}
