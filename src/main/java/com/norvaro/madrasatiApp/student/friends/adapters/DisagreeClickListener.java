/*
 * Click listener that passes a tap on to the disagree action of the friend-request row it holds.
 */
package com.norvaro.madrasatiApp.student.friends.adapters;

import android.view.View;

class DisagreeClickListener implements View.OnClickListener{
	
	/**
	 * Row that receives the tap. It is set once in the constructor.
	 */
	private final row_frinds_request_ row;
	
	DisagreeClickListener(row_frinds_request_ row){
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		row.onDisagreeClick();
	}
}
