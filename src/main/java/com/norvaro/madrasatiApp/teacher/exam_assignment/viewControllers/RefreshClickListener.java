/*
 * Forwards a click to refreshCurrent() on the activity it was built with, which cancels any
 * request and reloads the current tab.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

class RefreshClickListener implements android.view.View.OnClickListener {
	final com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_ activity;

	RefreshClickListener(
			com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.refreshCurrent();
	}
}
