package com.norvaro.madrasatiApp.schoolCommunity.addComment;

import android.view.View;

/**
 * Click listener for the submit comment button.
 * <p>
 * Delegates to {@link AddCommentActivity_#submitComment()} which validates
 * and sends the comment to the server via {@link AddCommentCallback}.
 */
class SubmitClickListener implements View.OnClickListener {

	final AddCommentActivity_ activity;

	SubmitClickListener(AddCommentActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no text and no attachments, this shows an error on the text field instead of
		// sending.
		activity.submitComment();
	}
}
