package com.norvaro.madrasatiApp.teacher.homeTeacher;

import com.google.android.material.tabs.TabLayout;

/**
 * Remembers the selected home tab, so the fragment selects it again when it resumes.
 */
class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final TeacherHomeFragment2 fragment;

    HomeTabSelectedListener(TeacherHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.currentTab = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
