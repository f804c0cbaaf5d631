/*
 * Turns the activity's view pager to the index of the tab the user picks. Both views are read from
 * the activity at each event, so they must be assigned before the first tab is selected.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the page of the tab the user selects; registered by populateTabs.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final SchoolCommunityBaseActivity activity;

    TabSelectedListener(SchoolCommunityBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Relies on tab i and page i being the same item: with three tabs, picking the third calls
        // setCurrentItem(2).
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
