/*
 * Hosts three exam or homework list pages in a non-swipeable pager, with a tab bar driving the
 * page choice. Each page is an ExamListNewFragment built lazily with the same subject and
 * questionsType, plus its own list status and assignment type. The layout, adapter and page
 * fragments are kept across view re-creation, so returning to the screen restores the last chosen
 * tab. Teachers get the pager without the tab bar.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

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

public class ExamMainNewFragment  extends Fragment {

    View v;
    UserData savedUserData;
    TabLayout tabLayout;
    public ViewPagerAdapter mAdapter;
    protected NonSwipeableViewPager viewPager;
    /**
     * Starts at the middle tab. The tab listener updates it, and onCreateView re-selects it after
     * the view is rebuilt.
     */
    int tabSelectPosition = 1;

    ExamListNewFragment examListNewFragmentScheduled, examListNewFragmentCurrent, examListNewFragmentFinished;
    int screenType;
    int subjectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached layout and detaches it from the previous container so it can be
        // returned again.
        if (v == null) {
            v = inflater.inflate(R.layout.fragment_exam_main_new, container, false);
        } else {
            container.removeView(v);
        }
        Bundle arg = getArguments();
        if (arg != null) {
             // getInt yields 0 for a missing key, so both values default to 0 without these
             // arguments.
             subjectId = arg.getInt("subjectId");
            screenType = arg.getInt("questionsType");
        }
        savedUserData = new UserData(getActivity());
        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        viewPager = (NonSwipeableViewPager) v.findViewById(R.id.pager);
        if (getActivity() instanceof HomeActivity )
            ((HomeActivity) getActivity()).ShowSoial(false);
        else if (getActivity() instanceof HomeTeacherActivity )
            ((HomeTeacherActivity) getActivity()).ShowSoial(false);

        InitViewPager();
        initTabLayout();
        // Runs after initTabLayout has forced tab 1, so a previously saved position such as 2 wins
        // on re-creation.
        if (tabLayout.getTabAt(tabSelectPosition) != null)
            tabLayout.getTabAt(tabSelectPosition).select();
        // Only the tab bar is hidden. The pager still shows whichever page was selected, which is
        // tab 1 on first display.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            tabLayout.setVisibility(View.GONE);

        return v;
    }

    private void initTabLayout() {
        // Clearing first stops listeners from stacking each time the view is rebuilt.
        // setupWithViewPager then re-adds its own pager link.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setupWithViewPager(viewPager);
        // The homework labels follow the pager's assignment types: 0 is outside the timetable, 1
        // is on the timetable, and 2 is published. Other screens use scheduled, current and
        // finished. This needs all three tabs to exist, so getCount must stay 3.
        if (screenType == Constants.QuestionsType.HOME_WORK.getValue()) {
            tabLayout.getTabAt(1).setText("واجبات داخل الجدول");
            tabLayout.getTabAt(2).setText("واجبات منشورة");
            tabLayout.getTabAt(0).setText("واجبات خارج الجدول");
        } else {
            tabLayout.getTabAt(0).setText("مجدول");
            tabLayout.getTabAt(1).setText("حالي");
            tabLayout.getTabAt(2).setText("منتهي");
        }

        // Selected before the custom listener is added, so this default selection does not
        // overwrite tabSelectPosition.
        tabLayout.getTabAt(1).select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout .Tab tab) {
                tabSelectPosition = tab.getPosition();
                try {
                    // Switches pages without the slide animation.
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
        // The adapter is created once per fragment instance, so the cached page fragments survive
        // view re-creation.
        if (mAdapter ==null)
            mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // With only three pages, a limit of 3 keeps every page alive while switching.
        viewPager.setOffscreenPageLimit(3);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            // Only the visible page is moved to the resumed state. Off-screen pages stay started
            // but not resumed.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 2 is the finished list with published assignments, and 1 is the current
            // list on the timetable. Any other position, meaning 0, is the scheduled list not on
            // the timetable.
            if (position == 2) {

                // Each page fragment is built at most once per fragment instance and then reused.
                if (examListNewFragmentFinished == null) {
                    examListNewFragmentFinished = ExamListNewFragment_.builder().subjectId(subjectId).questionsType(screenType).listStatus(Constants.ExamStatus.FINISHED.getValue()).AssignmenntType(Constants.AssignmenntType.PublishedAssignments.getValue()).build();
                }
                return examListNewFragmentFinished;

            } else if (position == 1) {

                if (examListNewFragmentCurrent == null) {
                    examListNewFragmentCurrent = ExamListNewFragment_.builder().subjectId(subjectId).questionsType(screenType).listStatus(Constants.ExamStatus.CURRENT.getValue()).AssignmenntType(Constants.AssignmenntType.AssignmentsOnTimeTable.getValue()).build();
                }
                return examListNewFragmentCurrent;

            } else {

                if (examListNewFragmentScheduled == null) {
                    examListNewFragmentScheduled = ExamListNewFragment_.builder().subjectId(subjectId).questionsType(screenType).listStatus(Constants.ExamStatus.SCHEDULED.getValue()).AssignmenntType(Constants.AssignmenntType.AssignmentsNotOnTimeTable.getValue()).build();
                }
                return examListNewFragmentScheduled;

            }
        }

        @Override
        public int getCount() {
            return 3;
        }
}

}
