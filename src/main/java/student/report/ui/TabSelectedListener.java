/*
 * Copies the position of each newly selected tab into the fragment's tabIndex; unselecting or
 * reselecting a tab changes nothing.
 */
package student.report.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager fragment's tabIndex on the tab the user picked.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final ReportsPagerFragment fragment;

    TabSelectedListener(ReportsPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is zero-based, so the first tab stores 0.
        fragment.tabIndex = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
