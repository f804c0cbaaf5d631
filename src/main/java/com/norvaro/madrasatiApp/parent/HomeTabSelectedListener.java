package com.norvaro.madrasatiApp.parent;

import com.google.android.material.tabs.TabLayout;

/**
 * Turns the home tabs' pager to the chosen tab; the pager itself cannot be swiped.
 */
class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final ParentHomeFragment fragment;

    HomeTabSelectedListener(ParentHomeFragment fragment) {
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
