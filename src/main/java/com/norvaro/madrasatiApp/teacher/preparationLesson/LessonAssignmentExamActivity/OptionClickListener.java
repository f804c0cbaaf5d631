/*
 * Click handler that calls onReset on its row when the option view is clicked.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.view.View;

class OptionClickListener implements View.OnClickListener {

	final LessonAssignmentExamActivitiesListRow_ row;

	OptionClickListener(LessonAssignmentExamActivitiesListRow_ row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		row.onReset();
	}
}
