/*
 * Cancel action for the delete confirmation dialog. Its run method has no body, so cancelling
 * leaves the row and the list unchanged.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

class DeleteCancelRunnable implements Runnable {

	final LessonAssignmentExamItemView row;

	DeleteCancelRunnable(LessonAssignmentExamItemView row) {
		this.row = row;
	}

	@Override
	public void run() {
	}
}
