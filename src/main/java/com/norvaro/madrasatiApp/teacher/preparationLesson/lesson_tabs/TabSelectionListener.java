package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the activity's selected tab index in step with the tab the user moves to.
 */
class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    final LessonItemsTabsActivity activity;

    TabSelectionListener(LessonItemsTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.selectedTabIndex = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
