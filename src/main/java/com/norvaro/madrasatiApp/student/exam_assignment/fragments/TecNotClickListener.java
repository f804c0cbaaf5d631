/*
 * Sends a click on the row's tec_not layout to showActionDialog, which fetches the item's
 * assignment or exam status.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.view.View;

class TecNotClickListener implements View.OnClickListener {
	final row_exam_list_ row;

	TecNotClickListener(row_exam_list_ row) {
		this.row = row;
	}

	@Override
	public void onClick(View view) {
		this.row.showActionDialog();
	}
}
