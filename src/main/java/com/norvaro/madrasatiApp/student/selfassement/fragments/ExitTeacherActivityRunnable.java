/*
 * Runnable that, when run, presses back on the fragment's activity, picking the ExamActivity or
 * AssignmentActivity type when the host is one of them.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity;

class ExitTeacherActivityRunnable implements Runnable {
    final QuestionsAnswerFragment fragment;

    ExitTeacherActivityRunnable(QuestionsAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Same exclusive chain as the delayed variant: ExamActivity, then AssignmentActivity, then
        // any non-null activity, and nothing for a detached fragment.
        if(this.fragment.getActivity() instanceof ExamActivity) {
            ((ExamActivity) this.fragment.getActivity()).onBackPressed();
        } else if(this.fragment.getActivity() instanceof AssignmentActivity) {
            ((AssignmentActivity) this.fragment.getActivity()).onBackPressed();
        }
        else if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
