/*
 * Click handler that ignores the clicked view and calls goBack on the held ExamMainActivity_
 * instance.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class ExamMainClickListener implements View.OnClickListener {
    final ExamMainActivity_ activity;

    ExamMainClickListener(ExamMainActivity_ parent) {
        activity = parent;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
