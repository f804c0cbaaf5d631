/*
 * Click handler for the back view; it calls the activity's closeScreen, which finishes the
 * activity and leaves the screen.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SchoolCommunityActivity_ activity;

    BackClickListener(SchoolCommunityActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeScreen();
    }
}
