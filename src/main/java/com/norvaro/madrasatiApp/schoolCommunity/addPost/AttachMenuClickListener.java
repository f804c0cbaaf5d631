package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.view.View;

/**
 * Forwards taps to pickPhoto on the owning activity.
 */
class AttachMenuClickListener
    implements View.OnClickListener
{

    final AddPostActivity activity;

    AttachMenuClickListener(AddPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickPhoto();
    }

}
