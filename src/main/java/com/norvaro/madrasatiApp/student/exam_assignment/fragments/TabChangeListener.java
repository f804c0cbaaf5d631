package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import com.google.android.material.tabs.TabLayout;

/**
 * Turns the exam tabs' pager to the chosen tab; the pager itself cannot be swiped.
 */
class TabChangeListener implements TabLayout.OnTabSelectedListener {
    final ExamTabsFragment fragment;

    TabChangeListener(ExamTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
