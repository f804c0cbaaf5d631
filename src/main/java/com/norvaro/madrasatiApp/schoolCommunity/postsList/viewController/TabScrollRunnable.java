/*
 * Scrolls the activity's tab strip fully to the right; populateTabs runs it 100 ms after adding
 * the tabs.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import com.google.android.material.tabs.TabLayout;

class TabScrollRunnable implements Runnable {
    final SchoolCommunityBaseActivity activity;

    TabScrollRunnable(SchoolCommunityBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabLayout.fullScroll(TabLayout.FOCUS_RIGHT);
    }
}
