/*
 * Sends every click to the held fragment's goNext, which asks the pager activity to advance one
 * question.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class ExamQuestionNextClickListener implements View.OnClickListener {
    final ExamQuestionFragment fragment;

    ExamQuestionNextClickListener(ExamQuestionFragment parent) {
        fragment = parent;
    }

    @Override
    public void onClick(View view) {
        fragment.goNext();
    }
}
