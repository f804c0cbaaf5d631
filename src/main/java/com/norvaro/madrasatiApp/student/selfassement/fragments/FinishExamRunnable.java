/*
 * Runnable that marks the fragment as allowed to exit and then sends a back-press to its host
 * activity, casting to ExamActivity or AssignmentActivity when the host is one of those.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity;

class FinishExamRunnable implements Runnable {
    final QuestionsAnswerFragment fragment;

    FinishExamRunnable(QuestionsAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The flag is set before any back-press, so code that reads exitAllowed during that
        // back-press already sees true.
        this.fragment.exitAllowed = true;
        if(this.fragment.getActivity() instanceof ExamActivity) {
            ((ExamActivity) this.fragment.getActivity()).onBackPressed();
        }else if(this.fragment.getActivity() instanceof AssignmentActivity) {
            ((AssignmentActivity) this.fragment.getActivity()).onBackPressed();
        } else if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
