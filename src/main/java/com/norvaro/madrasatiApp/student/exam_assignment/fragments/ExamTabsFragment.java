/*
 * Hosts a tabbed pager of exam or assignment lists for one subject. onCreateView reads the subject
 * and questions type from the arguments and switches the host activity out of its header or home
 * mode. It then installs the pager adapter before linking the tab layout, because the tabs are
 * built from the adapter. The adapter creates one ExamListPageFragment per page on first request
 * and caches it in a field, giving each page its own status and tab type. Labels depend on the
 * questions type, and the tab strip is hidden for teachers.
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
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

public class ExamTabsFragment extends Fragment {

    protected NonSwipeableViewPager viewPager;
    public TabsAdapter pagerAdapter;
    TabLayout tabLayout;
    int subjectId;
    int questionsType;
    SessionPrefs preferences;
    /**
     * Index of the tab selected when the view is built; 1 is the "current" or on-timetable page.
     */
    int selectedTab = 1;
    /**
     * Kept across onCreateView calls, so the same view hierarchy is reused instead of inflated
     * again.
     */
    View rootView;
    /**
     * Held so the previous listener can be removed before a new one is added.
     */
    private TabChangeListener tabChangeListener;

    /**
     * Page fragments cached by the adapter; each is built once and then returned on every later
     * request for its position.
     */
    ExamAssignmentListFragment scheduledFragment;
    ExamAssignmentListFragment currentFragment;
    ExamAssignmentListFragment finishedFragment;
    ExamAssignmentListFragment finalFragment;

    private void setupPager() {
        // The adapter is created only once, so recreating the view keeps the same cached page
        // fragments.
        if (pagerAdapter == null) {
            pagerAdapter = new TabsAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 exceeds the three pages, so every page stays alive instead of being
        // destroyed when off screen.
        viewPager.setOffscreenPageLimit(4);
    }

    private void setupTabs() {
        // This requires the adapter to be set first, which is why setupPager is called before
        // setupTabs.
        tabLayout.setupWithViewPager(viewPager);

        // Label positions follow the adapter: 0 is not on the timetable, 1 is on the timetable,
        // and 2 is published.
        if (this.questionsType == Constants.QuestionsType.HOME_WORK.getValue()) {
            tabLayout.getTabAt(1).setText("واجبات داخل الجدول");
            tabLayout.getTabAt(2).setText("واجبات منشورة");
            tabLayout.getTabAt(0).setText("واجبات خارج الجدول");
        } else if (this.questionsType == Constants.QuestionsType.EXAM.getValue()) {
            tabLayout.getTabAt(1).setText("اختبارات داخل الجدول");
            tabLayout.getTabAt(2).setText("اختبارات منشورة");
            tabLayout.getTabAt(0).setText("اختبارات خارج الجدول");
        } else {
            tabLayout.getTabAt(0).setText("مجدول");
            tabLayout.getTabAt(1).setText("حالي");
            tabLayout.getTabAt(2).setText("منتهي");
        }
        // The middle tab is selected before the new listener is attached, so this initial
        // selection is not reported to it.
        tabLayout.getTabAt(1).select();
        // Removing the old listener prevents duplicate callbacks when onCreateView runs again on
        // the reused view.
        if (tabChangeListener != null)
            tabLayout.removeOnTabSelectedListener(tabChangeListener);
        tabChangeListener = new TabChangeListener(this);
        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_main_new, container, false);
        } else {
            // The reused root is detached from the container before it is returned to be attached
            // again.
            container.removeView(rootView);
        }

        // Without arguments, the subject and questions type keep their previous values, which are
        // 0 on first creation.
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectId");
            questionsType = getArguments().getInt("questionsType");
        }

        preferences = new SessionPrefs(getActivity());
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.pager);
        if (getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) getActivity()).setHeaderMode(false);
        } else if (getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) getActivity()).setHomeMode(false);
        }
        setupPager();
        setupTabs();

        // Re-selects the remembered tab; the null check covers an index outside the tab count.
        if (tabLayout.getTabAt(selectedTab) != null)
            tabLayout.getTabAt(selectedTab).select();

        // Teachers see no tab strip, so they stay on the page already selected, which is index 1
        // by default.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()){
            tabLayout.setVisibility(View.GONE);
        }
        return rootView;
    }

    public class TabsAdapter extends FragmentPagerAdapter {

        public TabsAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // Three pages, so getItem is asked only for positions 0 to 2.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 3) {
                if (finalFragment == null) {
                    ExamListPageFragment.ExamListBuilder builder = ExamListPageFragment.builder();
                    builder.setSubjectId(subjectId);
                    builder.setQuestionsType(questionsType);
                    builder.setListStatus(Constants.ExamStatus.FINAL.getValue());
                    builder.setTabType(questionsType == Constants.QuestionsType.EXAM.getValue() ? Constants.ExamType.FinalExam.getValue() :
                            Constants.AssignmenntType.PublishedAssignments.getValue());
                    finalFragment = builder.build();
                }
                return finalFragment;
            } else if (position == 2) {
                if (finishedFragment == null) {
                    ExamListPageFragment.ExamListBuilder builder = ExamListPageFragment.builder();
                    builder.setSubjectId(subjectId);
                    builder.setQuestionsType(questionsType);
                    builder.setListStatus(Constants.ExamStatus.FINISHED.getValue());
                    builder.setTabType(questionsType == Constants.QuestionsType.EXAM.getValue() ? Constants.ExamType.PublishedExam.getValue() :
                            Constants.AssignmenntType.PublishedAssignments.getValue());
                    finishedFragment = builder.build();
                }
                return finishedFragment;
            } else if (position == 1) {
                if (currentFragment == null) {
                    ExamListPageFragment.ExamListBuilder builder = ExamListPageFragment.builder();
                    builder.setSubjectId(subjectId);
                    builder.setQuestionsType(questionsType);
                    builder.setListStatus(Constants.ExamStatus.CURRENT.getValue());
                    builder.setTabType(questionsType == Constants.QuestionsType.EXAM.getValue() ? Constants.ExamType.ExamOnTimeTable.getValue() :
                            Constants.AssignmenntType.AssignmentsOnTimeTable.getValue());
                    currentFragment = builder.build();
                }
                return currentFragment;
            } else {
                if (scheduledFragment == null) {
                    ExamListPageFragment.ExamListBuilder builder = ExamListPageFragment.builder();
                    builder.setSubjectId(subjectId);
                    builder.setQuestionsType(questionsType);
                    builder.setListStatus(Constants.ExamStatus.SCHEDULED.getValue());
                    builder.setTabType(questionsType == Constants.QuestionsType.EXAM.getValue() ? Constants.ExamType.ExamNotOnTimeTable.getValue() :
                            Constants.AssignmenntType.AssignmentsNotOnTimeTable.getValue());
                    scheduledFragment = builder.build();
                }
                return scheduledFragment;
            }
        }

    }
}
