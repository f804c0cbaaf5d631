package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.view.View;

/**
 * Click listener for the "add URL" menu item.
 */
class AddUrlClickListener implements View.OnClickListener {

	final AddCommentBaseActivity activity;

	AddUrlClickListener(AddCommentBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// openAddUrl dismisses the popup, then opens the link screen with request code 1.
		activity.openAddUrl();
	}
}
