/*
 * Click listener that moves from the instructions screen to the exam screen by calling
 * startExamMain on its owner activity.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam;

import android.view.View;

class ExamInstructionsNextListener implements View.OnClickListener {

    final ExamInstructionsActivity_ owner;

    ExamInstructionsNextListener(ExamInstructionsActivity_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startExamMain();
    }

}
