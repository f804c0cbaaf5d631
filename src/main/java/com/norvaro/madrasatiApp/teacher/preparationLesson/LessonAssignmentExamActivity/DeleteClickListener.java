/*
 * Click handler that opens the delete confirmation for its row by calling showDeleteConfirm on
 * that row.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	final LessonAssignmentExamActivitiesListRow_ row;

	DeleteClickListener(LessonAssignmentExamActivitiesListRow_ row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		row.showDeleteConfirm();
	}
}
