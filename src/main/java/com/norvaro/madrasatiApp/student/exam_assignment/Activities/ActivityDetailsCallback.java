/*
 * Handles the result of an activity-details request made for an exam row. It closes the current
 * screen's progress indicator, checks the response, and then either shows an error alert or opens
 * the assignment screen for that activity. A failure of the call itself goes through onError,
 * which ends the same way as a bad response.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.AlertUtils;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;

import app.assessment.view.ActivityDetailsView;

class ActivityDetailsCallback implements ActivityDetailsView {

    final ExamRowView host;

    ActivityDetailsCallback(ExamRowView host) {
        super();
        this.host = host;
    }


    @Override
    public void onActivityDetails(GetActivityDetailsRes activityDetails, Activity activityDetailsRow) {

        // The progress indicator is dismissed before any check, so it closes on every path,
        // including the error alerts below.
        App.getCurrentActivity().dismissProgress();

        // A missing body or status, or a success status with no results, counts as a server error
        // with the generic message, because there would be nothing to open.
        if (activityDetails == null || activityDetails.getStatus() == null ||
                (activityDetails.getStatus().isSuccess() && activityDetails.getResults() == null)) {
            AlertUtils.showAlert(App.getCurrentActivity(), "خطأ",
                    "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // When the server reports a failure, its own message is shown.
        if (activityDetails.getStatus() != null && !activityDetails.getStatus().isSuccess()) {
            AlertUtils.showAlert(App.getCurrentActivity(), "خطأ",
                    activityDetails.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // Reaching here means success with results. The assignment screen receives the results as
        // an activity, and the published flag comes from the tapped row, not from the details
        // response.
        AssignmentActivity_.intentBuilder(App.getCurrentActivity()).assignment(activityDetails.getResults())
                .isActivity(true).published(activityDetailsRow.getPublished()).start();

    }

    @Override
    public void onError(Throwable t) {
        App.getCurrentActivity().dismissProgress();
        AlertUtils.showAlert(App.getCurrentActivity(), "خطأ",
                "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
    }
}
