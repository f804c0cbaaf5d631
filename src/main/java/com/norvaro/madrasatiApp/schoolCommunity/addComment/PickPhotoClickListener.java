package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.view.View;

/**
 * Click listener for the "pick photo" menu item.
 */
class PickPhotoClickListener implements View.OnClickListener {

	final AddCommentBaseActivity activity;

	PickPhotoClickListener(AddCommentBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// pickPhoto dismisses the popup and may request permissions instead of opening the
		// picker.
		activity.pickPhoto();
	}
}
