/*
 * Forwards every click on the attached view to submit on the row given at construction; the
 * clicked View argument itself is not used.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.view.View;

class ListRowSubmitClickListener implements View.OnClickListener {
    final SelectLessonAssignmentExamActivitiesListRow_ row;

    ListRowSubmitClickListener(SelectLessonAssignmentExamActivitiesListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.submit();
    }
}
