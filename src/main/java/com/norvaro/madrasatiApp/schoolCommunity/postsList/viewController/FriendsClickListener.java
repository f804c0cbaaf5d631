/*
 * Click handler for the friends view; it calls the activity's openFriends, which starts the
 * friends screen.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

class FriendsClickListener implements View.OnClickListener {
    final SchoolCommunityActivity_ activity;

    FriendsClickListener(SchoolCommunityActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFriends();
    }
}
