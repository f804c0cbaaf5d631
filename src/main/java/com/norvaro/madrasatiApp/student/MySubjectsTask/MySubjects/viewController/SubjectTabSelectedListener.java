package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import com.google.android.material.tabs.TabLayout;

class SubjectTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MySubjectDetailsFragment الشيء;

    SubjectTabSelectedListener(MySubjectDetailsFragment subjectsDetailsFragment) {

        الشيء = subjectsDetailsFragment;
    }

    @Override
    public void onTabSelected (TabLayout.Tab tab){
        // selectedTab is recorded first, so updateTitle sees the new position even if paging
        // throws.
        الشيء.selectedTab = tab.getPosition();

        try {
            // Passing false switches the page without a scroll animation.
            الشيء.viewPager.setCurrentItem(الشيء.selectedTab,false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        الشيء.updateTitle();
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
