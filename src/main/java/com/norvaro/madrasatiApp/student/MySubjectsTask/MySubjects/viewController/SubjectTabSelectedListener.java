/*
 * Keeps MySubjectDetailsFragment in step with its tab bar. A newly selected tab sets selectedTab,
 * switches the pager to it without animation and refreshes the title.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import com.google.android.material.tabs.TabLayout;

class SubjectTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MySubjectDetailsFragment owner;

    SubjectTabSelectedListener(MySubjectDetailsFragment fragment) {

        owner = fragment;
    }

    @Override
    public void onTabSelected (TabLayout.Tab tab){
        owner.selectedTab = tab.getPosition();

        try {
            // Any failure of the page switch is only printed, so updateTitle still runs with the
            // new selectedTab.
            owner.viewPager.setCurrentItem(owner.selectedTab,false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.updateTitle();
    }

    @Override
    public void onTabUnselected (TabLayout.Tab tab){
        // nothing
    }

    @Override
    public void onTabReselected (TabLayout.Tab tab){
        // nothing
    }
}
