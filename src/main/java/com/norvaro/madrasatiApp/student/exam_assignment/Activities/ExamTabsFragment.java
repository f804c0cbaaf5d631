/*
 * Hosts three ActivityListFragment pages for one subject (scheduled, current and finished) in a
 * non-swipeable pager driven by a tab bar. onCreateView reads the subject id, tells the host
 * activity to leave its header or home mode, sets up the pager and tabs, and selects the current
 * tab. The adapter builds each page fragment once with the subject id and its status value and
 * caches it in a field, so later getItem calls return the same instance. Teachers see the pager
 * without the tab bar.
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
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

public class ExamTabsFragment extends Fragment {



    View rootView;
    int subjectId;

    /**
     * Tab index selected when the view is created; index 1 is the current-activities page.
     */
    int currentTab = 1;



    public ExamPagerAdapter pagerAdapter;

    ActivityListFragment scheduledFragment;
    ActivityListFragment finishedFragment;
    ActivityListFragment currentFragment;
    protected NonSwipeableViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Kept so that setupTabs can remove the old listener before adding a new one when the view is
     * set up again.
     */
    private ExamTabSelectedListener tabSelectedListener;

    SessionPrefs session;

    private void setupPager() {

        if (pagerAdapter == null)
            pagerAdapter = new ExamPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page's fragment alive, so switching tabs does
        // not destroy and reload a list.
        viewPager.setOffscreenPageLimit(3);
    }


    private void setupTabs() {
        // setupWithViewPager creates one tab per adapter page, so setupPager must run first.
        // getTabAt(0..2) relies on getCount returning 3.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("مجدول");
        tabLayout.getTabAt(1).setText("حالي");
        tabLayout.getTabAt(2).setText("منتهي");

        tabLayout.getTabAt(1).select();

        if (tabSelectedListener != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new ExamTabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public class ExamPagerAdapter extends FragmentPagerAdapter {

        public ExamPagerAdapter(FragmentManager fm) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page reaches
            // onResume, which is where ActivityListFragment builds its list and refreshes.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(final int position) {

            // Position 2 is finished, 1 is current, and any other position is scheduled.
            if (position == 2) //Finished
            {
                if (finishedFragment == null) {
                    finishedFragment = StatusActivityListFragment.builder().
                            withSubjectId(subjectId).
                            withListStatus(Constants.ExamStatus.FINISHED.getValue())
                            .build();
                }
                return finishedFragment;


            } else if (position == 1)//Current
            {
                if (currentFragment == null) {
                    currentFragment = StatusActivityListFragment.builder().
                            withSubjectId(subjectId).
                            withListStatus(Constants.ExamStatus.CURRENT.getValue())
                            .build();
                }
                return currentFragment;
            } else//Scheduled
            {
                if (scheduledFragment == null) {
                    scheduledFragment = StatusActivityListFragment.builder().
                            withSubjectId(subjectId).
                            withListStatus(Constants.ExamStatus.SCHEDULED.getValue())
                            .build();

                }
                return scheduledFragment;
            }

        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once and kept. On later calls it is removed from the container
        // first, and the pager and tabs are set up again on it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_main_new, container, false);

        } else {
            container.removeView(rootView);
        }

        Bundle args = getArguments();
        // Without arguments, subjectId keeps its previous value, which is 0 on first creation.
        if(args!=null)
            subjectId = args.getInt("subjectId");

        session = new SessionPrefs(getActivity());

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.pager);

        if (getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) getActivity()).setHeaderMode(false);
        }
        else if(getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) getActivity()).setHomeMode(false);
        }

        setupPager();

        setupTabs();

        if (tabLayout.getTabAt(currentTab) != null) {
            tabLayout.getTabAt(currentTab).select();
        }

        // Only the tab bar is hidden for teachers; the pager still shows the selected current
        // page.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()){
            tabLayout.setVisibility(View.GONE);
        }

        return rootView;
    }
}
