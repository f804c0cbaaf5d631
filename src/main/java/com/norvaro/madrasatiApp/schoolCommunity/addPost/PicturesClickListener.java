/*
 * Forwards each tap on its view to pickDocument on the owning AddPostActivity.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.view.View;

class PicturesClickListener
    implements View.OnClickListener
{

    final AddPostActivity activity;

    PicturesClickListener(AddPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickDocument();
    }

}
