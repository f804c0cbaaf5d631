package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.view.View;

/**
 * Click listener for the "pick file" menu item.
 */
class PickFileClickListener implements View.OnClickListener {

	final AddCommentBaseActivity activity;

	PickFileClickListener(AddCommentBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// pickFile dismisses the popup and may request permissions instead of opening the picker.
		activity.pickFile();
	}
}
