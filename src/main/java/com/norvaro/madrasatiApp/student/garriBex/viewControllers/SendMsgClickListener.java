/*
 * Click listener that forwards a tap to the given row_teacher_room_, which opens its send-message
 * dialog.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.view.View;

class SendMsgClickListener implements View.OnClickListener {
	final row_teacher_room_ row;

	SendMsgClickListener(row_teacher_room_ row) {
		this.row = row;
	}

	@Override
	public void onClick(View view) {
		row.showSendMsgDialog();
	}
}
