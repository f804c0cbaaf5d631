/*
 * Forwards a click to goBack() on the activity it was built with, so the back view behaves like
 * the back action.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

class BackClickListener implements android.view.View.OnClickListener {
	final com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_ activity;

	BackClickListener(
			com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.goBack();
	}
}
