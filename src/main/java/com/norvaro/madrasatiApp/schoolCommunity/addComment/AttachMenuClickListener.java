package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.view.View;

/**
 * Click listener for the attachment menu icon.
 * <p>
 * Opens a popup window with options to add URL, file, or photo attachments.
 */
class AttachMenuClickListener implements View.OnClickListener {

	final AddCommentActivity_ activity;

	AttachMenuClickListener(AddCommentActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// showAttachMenu builds a new popup on every click and replaces popupWindow.
		activity.showAttachMenu();
	}
}
