/*
 * Click handler for the add-post view; it calls the activity's openAddPost, which starts the
 * add-post screen for a result.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

class AddPostClickListener implements View.OnClickListener {
    final SchoolCommunityActivity_ activity;

    AddPostClickListener(SchoolCommunityActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAddPost();
    }
}
