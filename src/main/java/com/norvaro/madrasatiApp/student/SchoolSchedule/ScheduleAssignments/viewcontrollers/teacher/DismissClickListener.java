/*
 * A click handler that closes the comment editor by calling dismiss() on its pop_comment_ owner.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final pop_comment_ owner;

	DismissClickListener(pop_comment_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
	}
}
