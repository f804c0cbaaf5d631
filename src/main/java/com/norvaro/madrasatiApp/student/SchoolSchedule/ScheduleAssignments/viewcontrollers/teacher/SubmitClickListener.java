/*
 * A click handler that sends the typed feedback by calling submitComment() on its pop_comment_
 * owner.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final pop_comment_ owner;

	SubmitClickListener(pop_comment_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.submitComment();
	}
}
