/*
 * Shows a two-page tabbed screen: page 0 holds the awards fragment and page 1 the report fragment,
 * both inside a pager that the tab layout drives. After the views are bound, after_view creates
 * the user data, attaches the adapter, links the tabs and then selects the position stored in
 * tabSelectPosition. Selecting a tab records its index and moves the pager to that page without
 * animation. The adapter creates each child fragment the first time it is asked for it and keeps
 * it in a field, so later calls return the same instance.
 */
package com.norvaro.madrasatiApp.student.myReport.viewControllers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.StudentAwards.viewcontrollers.StudentAwardsFragment;
import com.norvaro.madrasatiApp.student.StudentAwards.viewcontrollers.StudentAwardsFragment_;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_report_awards_student)
public class StudentReportAndAwardsFragment extends BaseFragment {

    @ViewById(R.id.tab_layout)
    TabLayout tabLayout;
    MyReportFragment myReportFragment;
    StudentAwardsFragment studentAwardsFragment;
    public ViewPagerAdapter mAdapter;
    @ViewById(R.id.pager)
    protected NonSwipeableViewPager viewPager;


    UserData userData;

    @AfterViews
    public void after_view() {
        userData = new UserData(App.appContext);
        InitViewPager();
        initTabLayout();
        // tabSelectPosition starts at 1, so the first display opens on the report page; when the
        // view is rebuilt, the index the listener last recorded is restored here.
        if (tabLayout.getTabAt(tabSelectPosition) != null)
            tabLayout.getTabAt(tabSelectPosition).select();
    }

    int tabSelectPosition = 1;


    private void initTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter; indexes 0 and 1 exist only because getCount returns 2.
        tabLayout.getTabAt(1).setText(R.string.my_report);
        tabLayout.getTabAt(0).setText(R.string.my_student);
        // This selection runs before the listener is added, so it does not change
        // tabSelectPosition.
        tabLayout.getTabAt(1).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelectPosition = tab.getPosition();
                try {
                    // Passing false jumps to the page without a smooth scroll.
                    viewPager.setCurrentItem(tabSelectPosition, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void InitViewPager() {
        // The adapter is created once per fragment instance and reused when the view is recreated,
        // so the cached child fragments stay the same.
        if (mAdapter == null) {
            mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(mAdapter);
        // A limit of 2 covers every page, so neither child fragment is destroyed while the other
        // one is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page is resumed, and the other page stays at
            // most in the started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the awards fragment and any other position gives the report
            // fragment.
            if (position == 0) {
                if (studentAwardsFragment == null)
                    studentAwardsFragment = StudentAwardsFragment_.builder().build();
                return studentAwardsFragment;
            } else {
                if (myReportFragment == null)
                    myReportFragment = MyReportFragment_.builder().build();
                return myReportFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages; initTabLayout reads tabs 0 and 1 directly.
            return 2;
        }
    }
}
