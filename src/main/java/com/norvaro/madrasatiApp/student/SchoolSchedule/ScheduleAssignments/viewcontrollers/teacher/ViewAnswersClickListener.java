/*
 * A click handler that forwards a click to viewAnswers() on its row_exam_assignment_ owner.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class ViewAnswersClickListener implements View.OnClickListener {
	final row_exam_assignment_ owner;

	ViewAnswersClickListener(row_exam_assignment_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.viewAnswers();
	}
}
