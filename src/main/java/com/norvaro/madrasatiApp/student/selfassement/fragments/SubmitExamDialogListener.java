/*
 * Listener for a SweetAlert button that dismisses the dialog with animation and then presses back
 * on the fragment's host, using separate ExamActivity and AssignmentActivity checks and a generic
 * fallback.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity;

class SubmitExamDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final QuestionsAnswerFragment fragment;

    SubmitExamDialogListener(QuestionsAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        if(fragment.getActivity() instanceof ExamActivity) {
            ((ExamActivity) fragment.getActivity()).onBackPressed();
        }if(fragment.getActivity() instanceof AssignmentActivity) {
            ((AssignmentActivity) fragment.getActivity()).onBackPressed();
        }
        // The generic call needs an attached activity that matches neither special type, so those
        // hosts never get this extra call.
        if (fragment.getActivity() != null && !(fragment.getActivity() instanceof ExamActivity)
                && !(fragment.getActivity() instanceof AssignmentActivity)) {
            fragment.getActivity().onBackPressed();
        }

    }
}
