/*
 * Forwards any click on its view to the PostCommentActivity_ it was built with by calling goBack;
 * the clicked view itself is ignored.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PostCommentActivity_ activity;

    BackClickListener(PostCommentActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
