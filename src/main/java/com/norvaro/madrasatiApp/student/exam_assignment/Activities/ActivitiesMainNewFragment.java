/*
 * Hosts three activity lists for one subject in tabs, one per status: scheduled, current and
 * finished. onCreateView reuses its root view and pager adapter across view recreation, then
 * attaches the adapter and links the tab strip to the pager. The adapter creates each
 * ActivitiesListFragment once, with subjectId and a status value, and keeps it in a field.
 * Selecting a tab moves the pager and is remembered, so a rebuilt view reopens on the last tab;
 * teachers get no tab strip and stay on the default current list.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.UserData;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.teacher.homeTeacher.HomeTeacherActivity;

public class ActivitiesMainNewFragment extends Fragment {


    int subjectId;

    UserData savedUserData;

    protected NonSwipeableViewPager viewPager;
    public ViewPagerAdapter mAdapter;

    TabLayout tabLayout;
    TabLayout.OnTabSelectedListener tabSelectedListener;

    View v;

    ActivitiesListFragment projectListNewFragmentScheduled;
    ActivitiesListFragment projectListNewFragmentCurrent;
    ActivitiesListFragment projectListNewFragmentFinished;

    /**
     * Index of the tab to reopen; it starts at 1, the current list, and is updated on every tab
     * selection.
     */
    int tabSelectPosition = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_exam_main_new, container, false);
        } else {
            container.removeView(v);
        }

        Bundle extras = getArguments();
        if (extras != null) {
            // Without an argument subjectId keeps its previous value, 0 on a new instance.
            subjectId = extras.getInt("subjectId");
        }

        savedUserData = new UserData(getActivity());
        tabLayout = v.findViewById(R.id.tab_layout);
        viewPager = v.findViewById(R.id.pager);


        if (getActivity() instanceof HomeActivity)
            ((HomeActivity) getActivity()).ShowSoial(false);
        else if (getActivity() instanceof HomeTeacherActivity)
            ((HomeTeacherActivity) getActivity()).ShowSoial(false);

        InitViewPager();


        initTabLayout();
        // Runs after initTabLayout has selected tab 1, so a rebuilt view returns to the tab last
        // chosen.
        if (tabLayout.getTabAt(tabSelectPosition) != null) {
            tabLayout.getTabAt(tabSelectPosition).select();
        }
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            tabLayout.setVisibility(View.GONE);
        }
        return v;
    }



    private void initTabLayout() {

        // Removing the previous listener stops a duplicate from being added each time the view is
        // rebuilt.
        if (tabSelectedListener != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        // Creates one tab per adapter page, so tabs 0 to 2 exist for the labels below; the labels
        // follow the adapter's order: scheduled, current, finished.
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.getTabAt(0).setText("مجدول");
        tabLayout.getTabAt(1).setText("حالي");
        tabLayout.getTabAt(2).setText("منتهي");
        tabLayout.getTabAt(1).select();


        // Registered after the default selection above, so that selection does not overwrite the
        // remembered tabSelectPosition.
        tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelectPosition = tab.getPosition();

                try {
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

        if (mAdapter == null)
            mAdapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(mAdapter);
        // A limit of 3 keeps the fragment and view of every page alive while tabs switch.
        viewPager.setOffscreenPageLimit(3);
    }


    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed, so each list's onResume setup and first
            // fetch happen when its tab is shown.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Positions map to statuses as 0 scheduled, 1 current and 2 finished, and any other
            // position falls to scheduled. Each fragment is built once and kept in its field, so
            // later calls return the same instance.
            if (position == 2) {
                // Last tab
                if (projectListNewFragmentFinished == null) {
                    projectListNewFragmentFinished = ActivitiesListFragment_.builder().subjectId(subjectId).listStatus(Constants.ExamStatus.FINISHED.getValue()).build();
                }
                fragment = projectListNewFragmentFinished;
            } else if (position == 1) {
                // Middle tab
                if (projectListNewFragmentCurrent == null) {
                    projectListNewFragmentCurrent = ActivitiesListFragment_.builder().subjectId(subjectId).listStatus(Constants.ExamStatus.CURRENT.getValue()).build();
                }
                fragment = projectListNewFragmentCurrent;
            } else {
                // First tab
                if (projectListNewFragmentScheduled == null) {
                    projectListNewFragmentScheduled = ActivitiesListFragment_.builder().subjectId(subjectId).listStatus(Constants.ExamStatus.SCHEDULED.getValue()).build();
                }
                fragment = projectListNewFragmentScheduled;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Three fixed pages, matching the three tab labels set in initTabLayout.
            return 3;
        }
    }


}
