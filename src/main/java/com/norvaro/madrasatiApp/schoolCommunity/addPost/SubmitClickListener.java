/*
 * Forwards each tap on its view to submitPost on the owning AddPostActivity.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.view.View;

class SubmitClickListener
    implements View.OnClickListener
{

    final AddPostActivity activity;

    SubmitClickListener(AddPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPost();
    }

}
