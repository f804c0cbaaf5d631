/*
 * Records the picked tab's index on whichever owner built this listener, a schedule-details
 * fragment or a lesson-tabs activity, so that owner can later read which tab is current.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the owner's selectedTabIndex on the tab the user picked; the pager itself follows the tabs
 * through setupWithViewPager.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    /**
     * Exactly one of these two is non-null; which one depends on the constructor that ran.
     */
    final SchoolScheduleDetailsTabsFragment fragment;
    final LessonTabsActivity activity;

    TabSelectedListener(SchoolScheduleDetailsTabsFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    TabSelectedListener(LessonTabsActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // An instance not built with a fragment writes to the activity, and the second constructor
        // is the only one that sets it.
        if (fragment != null) {
            fragment.selectedTabIndex = tab.getPosition();
        } else {
            activity.selectedTabIndex = tab.getPosition();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
