/*
 * Forwards every click on the attached view to selectItem on the row given at construction; the
 * clicked View argument itself is not used.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.view.View;

class ListRowSelectClickListener implements View.OnClickListener {
    final SelectLessonAssignmentExamActivitiesListRow_ row;

    ListRowSelectClickListener(SelectLessonAssignmentExamActivitiesListRow_ row) {
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        this.row.selectItem();
    }
}
