/*
 * Sends a click on the row's root view to openItem, which picks the action for the bound item.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.view.View;

class RootClickListener implements View.OnClickListener {
	final row_exam_list_ row;

	RootClickListener(row_exam_list_ row) {
		this.row = row;
	}

	@Override
	public void onClick(View view) {
		this.row.openItem();
	}
}
