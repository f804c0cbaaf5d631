/*
 * Click listener that passes a tap on to the send-or-cancel toggle of the school-user row it
 * holds.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.view.View;

class SendRequestClickListener implements View.OnClickListener{
	
	/**
	 * Row that receives the tap. It is set once in the constructor.
	 */
	private final row_school_user_ row;
	
	SendRequestClickListener(row_school_user_ row){
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		row.toggleFriendRequest();
	}
}
