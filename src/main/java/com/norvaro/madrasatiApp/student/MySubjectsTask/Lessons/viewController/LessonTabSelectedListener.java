package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import com.google.android.material.tabs.TabLayout;

/**
 * Turns the lesson tabs' pager to the chosen tab; the pager itself cannot be swiped.
 */
class LessonTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final LessonTabsFragment fragment;

    LessonTabSelectedListener(LessonTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.pager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
