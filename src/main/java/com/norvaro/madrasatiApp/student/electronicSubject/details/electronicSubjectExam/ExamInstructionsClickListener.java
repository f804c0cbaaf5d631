package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

/**
 * Back button handler: forwards any click to the activity's goBack; the clicked view itself is ignored.
 */
class ExamInstructionsClickListener implements View.OnClickListener {
    final ExamInstructionsActivity_ activity;

    ExamInstructionsClickListener(ExamInstructionsActivity_ parent) {
        activity = parent;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
