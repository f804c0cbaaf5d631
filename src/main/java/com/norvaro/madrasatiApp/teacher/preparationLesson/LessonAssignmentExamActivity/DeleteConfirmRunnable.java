/*
 * Confirm action of the delete dialog. It asks the row's host fragment to remove the item at the
 * row's position as read when run executes.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

class DeleteConfirmRunnable implements Runnable {

	final LessonAssignmentExamItemView row;

	DeleteConfirmRunnable(LessonAssignmentExamItemView row) {
		this.row = row;
	}

	@Override
	public void run() {
		row.host.removeItem(row.position);
	}
}
