package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the tab strip in step when the page changes by swiping; registered by setupPager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SchoolCommunityBaseActivity activity;

    PageChangeListener(SchoolCommunityBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
