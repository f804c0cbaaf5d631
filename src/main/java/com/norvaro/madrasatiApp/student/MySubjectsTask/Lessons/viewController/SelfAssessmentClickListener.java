/*
 * Opens the question and answer screen for the row's bound lesson when the row's self-assessment
 * area is tapped.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.view.View;

class SelfAssessmentClickListener implements View.OnClickListener {
    final LessonListRow_ row;

    SelfAssessmentClickListener(LessonListRow_ row) {
        super();
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.openQuestionsAnswer();
    }
}
