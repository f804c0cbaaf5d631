/*
 * Forwards a click to onCollapseClick() on the row_students_ instance it was built with; each
 * listener serves one row.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

class RowCollapseClickListener
		implements
			android.view.View.OnClickListener {
	final com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.row_students_ row;

	RowCollapseClickListener(
			com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.row_students_ row) {
		this.row = row;
	}

	@Override
	public void onClick(android.view.View view) {
		row.onCollapseClick();
	}
}
