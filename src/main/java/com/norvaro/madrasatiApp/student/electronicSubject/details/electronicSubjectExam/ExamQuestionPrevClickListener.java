/*
 * Sends every click to the held fragment's goPrev, which asks the pager activity to step back one
 * question.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class ExamQuestionPrevClickListener implements View.OnClickListener {
    final ExamQuestionFragment fragment;

    ExamQuestionPrevClickListener(ExamQuestionFragment parent) {
        fragment = parent;
    }

    @Override
    public void onClick(View view) {
        fragment.goPrev();
    }
}
