/*
 * Forwards a click to the activity's submitPost, which checks the input and sends the post.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
    final AddPostActivity_ activity;

    SubmitClickListener2(AddPostActivity_ addPostActivity) {
        activity = addPostActivity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPost();
    }
}
