/*
 * Handles fetched assignment questions. It dismisses progress and reports a null or failed
 * response with an alert. In-app question homework is shown as a QuestionsAnswerFragment hosted by
 * HomeStudentActivity, and every other assignment opens AssignmentActivity. Unlike the
 * activity-details callback, a null status here counts as success and processing continues.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;

import java.util.ArrayList;

import app.assessment.view.AssignmentQuestionsView;

class AssignmentQuestionsCallback implements AssignmentQuestionsView {

    final MyTaskItemView fragment;

    AssignmentQuestionsCallback(MyTaskItemView fragment) { this.fragment = fragment; }

    @Override
    public void onAssignmentQuestions(GetAssignmentQuestionsRes res, Assignment assignment) {
        App.getCurrentActivity().dismissProgress();

        // A null response gets the same generic server-error alert used by the activity-details
        // callback.
        if (res == null) {
            AppUtils.showAlert(App.getCurrentActivity(), "\u062e\u0637\u0623",
                    "\u062e\u0637\u0623 \u0645\u0646 \u0627\u0644\u062e\u0627\u062f\u0645", SweetAlertDialog.ERROR_TYPE);
            return;
        }

        // Only an explicit unsuccessful status stops here; its server message becomes the alert
        // body.
        if (res.getStatus() != null && !res.getStatus().isSuccess()) {
            AppUtils.showAlert(App.getCurrentActivity(), "\u062e\u0637\u0623", res.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            return;
        }

        // Question homework solved inside the app opens the answer screen; everything else opens the assignment activity
        if (res.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()
                && res.getSolvingType() != Constants.AssignmentSolvingType.OutsideSystem.getValue()) {
            // A null or empty question list shows a warning-type alert instead of opening an
            // answer screen with nothing in it.
            if (res.getQuestions() != null && !res.getQuestions().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                // The cast assumes the returned list is an ArrayList, because putSerializable
                // needs a Serializable value; any other List type would throw ClassCastException.
                bundle.putSerializable("examQuestions", (ArrayList) res.getQuestions());
                bundle.putString("Title", assignment.getName());
                // The caller's Assignment is passed whole under the key "EXAM", next to its name
                // as the title.
                bundle.putSerializable("EXAM", assignment);

                Fragment questionsAnswerFragment = new QuestionsAnswerFragment();
                questionsAnswerFragment.setArguments(bundle);

                // The fragment is shown only when the host context is HomeStudentActivity;
                // otherwise nothing opens and no alert appears.
                if (fragment.getContext() instanceof HomeStudentActivity) {
                    ((HomeStudentActivity) fragment.getContext()).showFragment(questionsAnswerFragment, "questionsAnswerFragment");
                }
            } else {
                AppUtils.showAlert(App.getCurrentActivity(), "\u062e\u0637\u0623",
                        "\u0644\u0627 \u064a\u0648\u062c\u062f \u0623\u0633\u0626\u0644\u0629 \u0644\u0647\u0630\u0627 \u0627\u0644\u0648\u0627\u062c\u0628",
                        SweetAlertDialog.WARNING_TYPE);
            }
        } else {
            // The response object itself is handed over as the assignment, and the published flag
            // is taken from the caller's Assignment.
            AssignmentActivity_
                    .intentBuilder(App.getCurrentActivity())
                    .assignment(res)
                    .published(assignment.getPublished())
                    .start();
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors only clear the progress indicator, with no user-facing message.
        App.getCurrentActivity().dismissProgress();
    }
}
