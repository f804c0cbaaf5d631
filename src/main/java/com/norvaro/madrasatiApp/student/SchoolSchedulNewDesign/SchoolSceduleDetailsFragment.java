package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectPdfFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity.ScheduleProjectsArgsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Assignment.ScheduleAssignmentListFragment_;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam.ExamArgsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one scheduled lesson as a row of tabs. Reads "daySchedule" and "selectDateTime" from the
 * arguments, and keeps its root view and adapter across view re-creation.
 */
public class SchoolSceduleDetailsFragment extends Fragment {

    View rootView;
    TabLayout tabLayout;
    protected NonSwipeableViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    DaySchedule daySchedule;
    SessionPrefs session;

    TextView titleView;

    ScheduleCoursContentListFragment lessonContentFragment;
    ScheduleActivitysListFragment enrichmentFragment;
    com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam.ExamFragment examFragment;
    com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Assignment.ScheduleAssignmentListFragment assignmentsFragment;
    com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity.ScheduleProjectsFragment activityFragment;
    ScheduleTeacherInstractionListFragment instructionsFragment;
    AttendStudentsScheduleListFragment notFoundFragment;
    com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectWebFragment subjectsFragment;

    /**
     * Placeholder only. setupTabs always overwrites it with the last tab's index.
     */
    int selectedTabIndex = 5;
    List<String> tabTitles = new ArrayList<>();
    List<TabItemType> tabTypes = new ArrayList<>();
    Long selectDateTime =null;

    private void setupAdapter() {
        // The adapter survives view re-creation. It reads tabTitles and tabTypes live, so
        // buildTabs must run before it is attached.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        // Uses the tab count as the page limit, so every tab's page is kept alive once created
        // instead of being rebuilt on swipes.
        viewPager.setOffscreenPageLimit(tabTitles.size());
    }

    private void buildTabs() {
        // Both lists are cleared because the fragment can rebuild its view. Without this, tabs
        // would be duplicated.
        tabTitles.clear();
        tabTypes.clear();

        // Attendance tab: only for principal or teacher roles, once the slot has ended, and only
        // for class type 2. It always comes first when present.
        if (((App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
                && daySchedule.isSlotEnd()) && daySchedule.getClassType() == 2) {
            tabTitles.add("الحضور والإنصراف");
            tabTypes.add(TabItemType.STUDENT_NOT_FOUND);
        }
        // Electronic-subjects tab: only for me3are lessons that have an encrypted subject id.
        if(daySchedule!=null && daySchedule.getLessonType() == TLessonPlan.TLessonPlanLessonType.me3are.getVal() && !TextUtils.isEmpty(daySchedule.getSubjectId_Enc())){
            tabTitles.add("المقررات الإلكترونية");
            tabTypes.add(TabItemType.E_SUBJECTS);
        }
        tabTitles.add("تعليمات المعلم");
        tabTypes.add(TabItemType.TEACHER_INSTRUCTIONS);
        tabTitles.add("الأنشطة المدرسية");
        tabTypes.add(TabItemType.SCHOOL_ACTIVITIES);

        tabTitles.add("الاختبارات");
        tabTypes.add(TabItemType.EXAMS);

        tabTitles.add("الواجبات");
        tabTypes.add(TabItemType.ASSIGNMENTS);

        tabTitles.add("الإثراءات");
        tabTypes.add(TabItemType.enrichment);

        // Lesson-content tab: only for lessons that are not me3are, so it never appears together
        // with the electronic-subjects tab.
        if(daySchedule!=null && daySchedule.getLessonType() != TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {
            tabTitles.add("محتويات الدرس");
            tabTypes.add(TabItemType.LESSONSDetails);
        }
    }

    private void setupTabs() {
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabLayout.getTabAt(i) != null)
                tabLayout.getTabAt(i).setText(tabTitles.get(i));
        }
        // The last tab is selected by default. Tab order in buildTabs therefore decides the
        // opening page: lesson content, or enrichment for me3are lessons.
        selectedTabIndex = tabTitles.size() - 1;
        TabLayout.Tab tabAt = tabLayout.getTabAt(selectedTabIndex);
        if (tabAt != null)
            tabAt.select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    final void updateTitle() {
        if (titleView == null)
            return;

        // Generic title first, replaced by the lesson title, or by the subject name when the title
        // is empty.
        titleView.setText("تفاصيل المقرر");
        if (daySchedule != null) {
            if (!TextUtils.isEmpty(daySchedule.getTitle()))
                titleView.setText(daySchedule.getTitle());
            else
                titleView.setText(daySchedule.getSubjectName());

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The cached view may still be attached to its earlier parent. It is removed so it can be
        // returned again without the "already has a parent" error.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_school_scheduke_details, container, false);
        } else {
            container.removeView(rootView);
        }
        if (getArguments() != null) {
            daySchedule = (DaySchedule) getArguments().getSerializable("daySchedule");
            // Bundle.getLong returns 0 when the key is absent, so selectDateTime is 0 rather than
            // null in that case.
            selectDateTime = getArguments().getLong("selectDateTime");

        }
        session = new SessionPrefs(getActivity());

        // The title bar belongs to the host activity, not to this fragment's layout.
        titleView = getActivity().findViewById(R.id.titlebar_textview);
        ImageView imageView = getActivity().findViewById(R.id.titlebar_imgview);
        imageView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);

        updateTitle();
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.pager);

        if (getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) getActivity()).setHeaderMode(false);
        } else if (getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) getActivity()).setHomeMode(false);
        }

        // Order matters: tabs must be built before the adapter reads the count, and the adapter
        // must be attached before the tab texts are set.
        buildTabs();
        setupAdapter();
        setupTabs();

        if (tabLayout.getTabAt(selectedTabIndex) != null)
            tabLayout.getTabAt(selectedTabIndex).select();

        return rootView;
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {


        public TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        /**
         * Pads single digits for the date text. For example, 7 becomes "07" and 12 stays "12".
         */
        protected String padTwoDigits(int value) {
            if (value <= 9) {
                return "0" + value;
            } else {
                return value + "";
            }

        }
        @Override
        public Fragment getItem(int position) {
            // Position maps straight onto tabTypes, which is built in the same order as tabTitles.
            TabItemType titleNo = tabTypes.get(position);

            switch (titleNo) {
                case LESSONSDetails:
                    lessonContentFragment = ScheduleCoursContentListFragment_.builder()
                            .LessonID(daySchedule.getLessonContentId_Enc())
                            .daySchedule(daySchedule)
                            .build();
                    return lessonContentFragment;


                case enrichment:
                    enrichmentFragment =  ScheduleActivitysListFragment_.builder()
                            .LecutueId(daySchedule.getLecutueId())
                            .build();
                    return enrichmentFragment;


                case TEACHER_INSTRUCTIONS:
                    instructionsFragment = ScheduleTeacherInstractionListFragment_.builder()
                            .LecutueIdEnc(daySchedule.getLectureId_Enc())
                            .build();
                    return instructionsFragment;


                case EXAMS:
                     // Principals and teachers pass -1 as the student id. Students pass their own
                     // session user id.
                     if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() ||
                             App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()
                    ) {
                         examFragment = ExamArgsFragment.builder()
                                 .withSlotStart(daySchedule.isSlotStart())
                                 .withLectureClassId(daySchedule.getLecutueId())
                                 .withStudentId(-1L)
                                 .build();
                     }else {
                         examFragment = ExamArgsFragment.builder()
                                 .withSlotStart(daySchedule.isSlotStart())
                                 .withLectureClassId(daySchedule.getLecutueId())
                                 .withStudentId(new SessionPrefs(getContext()).getId())
                                 .build();

                     }
                    return examFragment;


                case SCHOOL_ACTIVITIES:
                    activityFragment = ScheduleProjectsArgsFragment.builder()
                            .withLectureClassId(daySchedule.getLecutueId())
                            .withSubjectId(daySchedule.getSubjectId())
                            .build();
                    return activityFragment;


                case ASSIGNMENTS:
                    // Same role split as for exams: -1 for staff, the session user id for
                    // students.
                    if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() ||
                            App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()
                    ) {
                          assignmentsFragment = ScheduleAssignmentListFragment_.builder()
                                    .slotStart(daySchedule.isSlotStart())
                                    .lectureClassId(daySchedule.getLecutueId())
                                    .studentId(-1L)
                                    .build();
                    }else {
                          assignmentsFragment = ScheduleAssignmentListFragment_.builder()
                                  .slotStart(daySchedule.isSlotStart())
                                  .lectureClassId(daySchedule.getLecutueId())
                                    .studentId(new SessionPrefs(getContext()).getId())
                                  .build();

                    }
                    return assignmentsFragment;

                case STUDENT_NOT_FOUND:
                    String dateText = "";
                    if (daySchedule.getSelectDateTime() != null) {
                        // Builds day-month-year text. For example, day 5 and month 3 give "05-03-"
                        // followed by the full year. It stays empty when there is no selected
                        // date.
                        dateText = padTwoDigits(daySchedule.getSelectDateTime().getDayOfMonth()) + "-"
                                + padTwoDigits(daySchedule.getSelectDateTime().getMonthOfYear())+ "-"
                                + daySchedule.getSelectDateTime().getYear();
                    }
                    notFoundFragment = AttendStudentsScheduleListFragment_.builder()
                            .DaySchedule(daySchedule)
                            .AttendDate(dateText)
                            .build();

                    return notFoundFragment;

                case E_SUBJECTS:
                    // The subjects page is created once and then reused. Every other case builds a
                    // new fragment on each call.
                    if (subjectsFragment == null)
                        subjectsFragment = SubjectPdfFragment.builder()
                                .withSubjectId(daySchedule.getSubjectId_Enc())
                                .build();
                    return subjectsFragment;

            }


            // Reached only for a tab type with no case. Every current enum value has one.
            return null;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }

    /**
     * Identifies what each tab shows. Tab order comes from buildTabs, not from the order of these
     * values.
     */
    enum TabItemType {
        LESSONSDetails,
        enrichment,
        ASSIGNMENTS,
        SCHOOL_ACTIVITIES,
        EXAMS,
        TEACHER_INSTRUCTIONS,
        STUDENT_NOT_FOUND,
        E_SUBJECTS
    }


}
