/*
 * Click handler that opens the row's update bottom sheet by calling showUpdateDialog on that row.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {

	final LessonAssignmentExamActivitiesListRow_ row;

	UpdateClickListener(LessonAssignmentExamActivitiesListRow_ row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		row.showUpdateDialog();
	}
}
