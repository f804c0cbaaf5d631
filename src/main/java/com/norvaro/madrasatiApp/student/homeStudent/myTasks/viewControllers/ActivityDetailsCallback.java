/*
 * Handles the activity-details result from the assessment layer. It clears the current activity's
 * progress indicator and then either opens AssignmentActivity with the fetched results or shows an
 * error alert. Progress is dismissed first in both callbacks, so the indicator goes away on
 * success, on a failure reported by the server, and on a thrown error.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetActivityDetailsRes;

import app.assessment.view.ActivityDetailsView;

class ActivityDetailsCallback implements ActivityDetailsView {

    final MyTaskItemView fragment;

    ActivityDetailsCallback(MyTaskItemView fragment) { this.fragment = fragment; }

    @Override
    public void onActivityDetails(GetActivityDetailsRes res, Activity assignment) {
        App.getCurrentActivity().dismissProgress();

        // Response, results and status must all be non-null. If any is missing, control skips this
        // block and reaches the generic server-error alert below.
        if (res != null && res.getResults() != null && res.getStatus() != null) {
            if (res.getStatus() != null && !res.getStatus().isSuccess()) {
                AppUtils.showAlert(App.getCurrentActivity(), "\u062e\u0637\u0623", res.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
                return;
            }
            // The fetched results go to the screen with isActivity set to true. The published flag
            // comes from the Activity argument, not from the response.
            AssignmentActivity_
                    .intentBuilder(App.getCurrentActivity())
                    .assignment(res.getResults())
                    .isActivity(true)
                    .published(assignment.getPublished())
                    .start();
            return;
        }
        AppUtils.showAlert(App.getCurrentActivity(), "\u062e\u0637\u0623",
                "\u062e\u0637\u0623 \u0645\u0646 \u0627\u0644\u062e\u0627\u062f\u0645", SweetAlertDialog.ERROR_TYPE);
    }

    @Override
    public void onError(Throwable error) {
        // A thrown error only clears the progress indicator; no alert is shown.
        App.getCurrentActivity().dismissProgress();
    }
}
