/*
 * Forwards a click to onEditClick() on the row_students_ instance it was built with; each listener
 * serves one row.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

class RowEditClickListener implements android.view.View.OnClickListener {
	final com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.row_students_ row;

	RowEditClickListener(
			com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.row_students_ row) {
		this.row = row;
	}

	@Override
	public void onClick(android.view.View view) {
		row.onEditClick();
	}
}
