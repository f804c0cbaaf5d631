/*
 * Click listener that passes a tap on to the delete action of the friend row it holds.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.view.View;

class DeleteFriendClickListener implements View.OnClickListener{
	
	/**
	 * Row that receives the tap. It is set once in the constructor.
	 */
	private final row_friends_ row;
	
	DeleteFriendClickListener(row_friends_ row){
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		row.deleteFriend();
	}
}
