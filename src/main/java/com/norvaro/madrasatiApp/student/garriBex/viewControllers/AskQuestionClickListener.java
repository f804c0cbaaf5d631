/*
 * Click listener that forwards a tap to the given row_teacher_room_, which then opens its
 * ask-question dialog for the bound teacher.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class AskQuestionClickListener implements View.OnClickListener {
	final row_teacher_room_ row;

	AskQuestionClickListener(row_teacher_room_ row) {
		this.row = row;
	}

	@Override
	public void onClick(View view) {
		row.showAskQuestionDialog();
	}
}
