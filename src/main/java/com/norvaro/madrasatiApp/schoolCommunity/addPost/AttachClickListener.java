/*
 * Forwards a click to the activity's onAttachClicked, which opens the attachment popup.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.view.View;

class AttachClickListener implements View.OnClickListener {
    final AddPostActivity_ activity;

    AttachClickListener(AddPostActivity_ addPostActivity) {
        activity = addPostActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onAttachClicked();
    }
}
