/*
 * Shows one timetable slot as a set of swipeable tabs, and which tabs appear and in what order
 * depends on the signed-in user's role and the slot's lesson type. setupTitleBar hides the
 * fragment's own header and fills the host activity's title bar. If a daySchedule is present it
 * starts loading the slot's content, and if not it pops itself off the back stack. setupContent
 * then sorts the plan's attachments, rebuilds the parallel tabTitles and tabTypes lists, binds the
 * pager and tab strip, and selects the last tab. The inner adapter turns each position's
 * TabItemType into a child fragment built from the shared lessonPlan and daySchedule fields, so
 * both must be set before the pager asks for pages.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectPdfFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectWebFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity.ScheduleProjectsArgsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity.ScheduleProjectsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam.ExamArgsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam.ExamFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo.LessonGeneralInfoFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo.LessonGeneralInfoFragmentBase;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments.AssignmentsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments.TeacherExamScheduleFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.enrichment.EnrichmentListFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.enrichment.EnrichmentTabBaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals.GoalsListFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals.GoalsTabBaseFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.BaseLessonFeedbackListFragment;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedbackListFragment;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails.LessonFeedbackDetailsBaseFragment;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails.LessonFeedbackDetailsFragment2;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.BaseLessonContentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.LessonContentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.LessonLearningResourcesBaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.LessonLearningResourcesFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.ArrayList;
import java.util.List;

public class SchoolScheduleDetailsTabsFragment extends BaseFragment {
    public RelativeLayout headerLayout;
    public FrameLayout contentFrame;
    public LinearLayout loadingLayout;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabsPagerAdapter pagerAdapter;

    /**
     * Passed unchanged as the select-date-time argument of the PREPARE_LESSON tab; nothing in this
     * class assigns it, so it stays null unless another class sets it.
     */
    Long lessonId=null;

    /**
     * Lesson plan shared by every lesson tab; splitAttachmentFiles mutates it in place before the
     * tabs are built.
     */
    TLessonPlan lessonPlan;
    /**
     * The timetable slot being shown; buildTabs and most adapter cases read it, and setupTitleBar
     * leaves the screen when it is null.
     */
    DaySchedule daySchedule;
    /**
     * Forwarded to the content fetch in loadLessonPlan.
     */
    boolean forceRefresh;
    /**
     * Title bar text view owned by the host activity and looked up in setupTitleBar; it is null
     * when the activity layout lacks that id, hence the null checks wherever it is used.
     */
    TextView titleView;
    /**
     * Starts at 5, but setupTabLayout overwrites it with the last tab's index before setupContent
     * reads it.
     */
    int selectedTabIndex = 5;

    /**
     * Parallel to tabTypes: index i of both lists describes the same tab, so entries must always
     * be added in pairs. getCount reads this list while getItem reads tabTypes.
     */
    List<String> tabTitles = new ArrayList<>();
    List<TabItemType> tabTypes = new ArrayList<>();

    /**
     * Each of these fields holds the fragment most recently created by the adapter for its tab;
     * most cases replace it on every getItem call, and only subjectsFragment is created once and
     * then reused.
     */
    LessonGeneralInfoFragmentBase lessonInfoFragment;
    BaseLessonContentFragment lessonContentFragment;
    EnrichmentTabBaseFragment enrichmentFragment,preparationFragment,lessonCloseFragment;
    GoalsTabBaseFragment goalsFragment,teachingStrategiesFragment,teachingToolsFragment;
    BaseLessonFeedbackListFragment feedbackFragment;
    LessonFeedbackDetailsBaseFragment feedbackDetailsFragment;
    LessonLearningResourcesBaseFragment learningResourcesFragment;
    ExamFragment examsFragment;
    AssignmentsFragment assignmentsFragment;
    ScheduleProjectsFragment schoolActivitiesFragment;
    SubjectWebFragment subjectsFragment;
    AttendStudentsListFragment studentNotFoundFragment;

    /**
     * Order matters: attachments are split first so the lesson tabs see the preparation and close
     * lists, and buildTabs fills the lists before the adapter is attached because getCount reads
     * them. viewPager and tabLayout must already be non-null.
     */
    void setupContent(){
        splitAttachmentFiles();
        buildTabs();
        setupViewPager();
        setupTabLayout();
        // After setupTabLayout, selectedTabIndex already points at the last tab; getTabAt returns
        // null for an out-of-range index, which the guard covers.
        if (tabLayout.getTabAt(selectedTabIndex)!=null)
            tabLayout.getTabAt(selectedTabIndex).select();
        if (titleView != null && lessonPlan != null)
            titleView.setText(lessonPlan.getTitle());
    }

    private void setupViewPager() {
        // Created once and reused across reloads. FragmentPagerAdapter keeps child fragments in
        // the child FragmentManager, tagged by position, so a position that already has a fragment
        // is shown again without a new getItem call.
        if (pagerAdapter==null)
            pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Shows the loading overlay and asks the repository for this slot's content, passing a
     * LessonLoadCallback that holds this fragment. Returns without sending a request when
     * loadingLayout is null, that is, before the view is bound.
     */
    private void loadLessonPlan() {
        if(loadingLayout==null){
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        ApiRepository.getInstance().fetchScheduleContent(new LessonLoadCallback(this), daySchedule, forceRefresh);
    }

    /**
     * Runs only when the plan has at least one attachment; a null or empty list leaves the plan's
     * existing preparation and close lists untouched. Files whose category is neither PREPARATION
     * nor CLOSE go into neither list. Example: categories PREPARATION, CLOSE, PREPARATION and some
     * other value give two preparation files and one close file, and the fourth is dropped.
     */
    private void splitAttachmentFiles() {
        if (lessonPlan != null && lessonPlan.getAttachmentFiles() != null &&
                !lessonPlan.getAttachmentFiles().isEmpty()) {
            List<TAttachmentFile> preparationList = new ArrayList<>();
            List<TAttachmentFile> closeList = new ArrayList<>();
            for (TAttachmentFile attachmentFile : lessonPlan.getAttachmentFiles()) {
                if (attachmentFile.getFileCategory() == TAttachmentFile.eFileCategory.PREPARATION.getVal())
                    preparationList.add(attachmentFile);
                else if (attachmentFile.getFileCategory() == TAttachmentFile.eFileCategory.CLOSE.getVal())
                    closeList.add(attachmentFile);
            }
            // The lists are replaced, not appended to, so running this again after a reload does
            // not duplicate entries.
            lessonPlan.setPreparationFiles(preparationList);
            lessonPlan.setCloseFiles(closeList);
        }
    }

    /**
     * Clearing first makes the method safe to rerun. Tabs are appended in display order, and the
     * last one added is the one setupTabLayout selects. Example: a student on a lesson that is not
     * me3are gets 9 tabs ending with PREPARE_LESSON at index 8. A student on a me3are lesson with
     * an encoded subject id gets E_SUBJECTS, SCHOOL_ACTIVITIES, EXAMS, ASSIGNMENTS and
     * LEARNING_RESOURCES, with index 4 selected.
     */
    private void buildTabs(){
        tabTitles.clear();
        tabTypes.clear();
        // The feedback tab is added for Teacher, NoorSuperVisor and Advisor only; getItem builds a
        // different fragment for the last two.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() ||
                App.getUserRole() == MyInfoModel.eRoles.NoorSuperVisor.getValue() || App.getUserRole() == MyInfoModel.eRoles.Advisor.getValue()) {
            tabTitles.add("التغذية الراجعة");
            tabTypes.add(TabItemType.FeedBack);
        }
        // The attendance tab needs a Principal or Teacher, a slot whose isSlotEnd is true, and
        // class type 2, all at once.
        if((App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())&&
        daySchedule.isSlotEnd()&&
        daySchedule.getClassType()==2){
            tabTitles.add("الحضور والإنصراف");
            tabTypes.add(TabItemType.STUDENT_NOT_FOUND);
        }
        // E_SUBJECTS appears only for me3are lessons with a non-empty encoded subject id, since
        // that id is the one argument the subject fragment is built with.
        if (daySchedule!=null&&daySchedule.getLessonType() == TLessonPlan.TLessonPlanLessonType.me3are.getVal() && !TextUtils.isEmpty(daySchedule.getSubjectId_Enc())) {
            tabTitles.add("المقررات الإلكترونية");
            tabTypes.add(TabItemType.E_SUBJECTS);
        }
        // These three tabs are added for every role and every lesson type.
        tabTitles.add("الأنشطة المدرسية");
        tabTypes.add(TabItemType.SCHOOL_ACTIVITIES);
        tabTitles.add("الاختبارات");
        tabTypes.add(TabItemType.EXAMS);
        tabTitles.add("الواجبات");
        tabTypes.add(TabItemType.ASSIGNMENTS);
        // This tab and the lesson-plan block below are the complement of the E_SUBJECTS case. Only
        // lessons that are not me3are get them, and a null daySchedule gets none.
        if (daySchedule!=null&&daySchedule.getLessonType() != TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {
            tabTitles.add("إغلاق الدرس");
            tabTypes.add(TabItemType.LESSON_CLOSE);
        }
        tabTitles.add("الإثراءات");
        tabTypes.add(TabItemType.LEARNING_RESOURCES);

        if (daySchedule!=null&&daySchedule.getLessonType() != TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {
            tabTitles.add("الأهداف");
            tabTypes.add(TabItemType.GOALS);
            // Every role except Student also sees teaching tools and strategies; for example, a
            // Teacher on an ordinary lesson whose slot qualifies for attendance gets 13 tabs.
            if (App.getUserRole() != MyInfoModel.eRoles.Student.getValue()) {
                tabTitles.add("الوسائل التعليمية");
                tabTypes.add(TabItemType.TEACHING_TOOLS);
                tabTitles.add("استراتيجيات التدريس");
                tabTypes.add(TabItemType.TEACHING_STRATEGIES);
            }
            tabTitles.add("التهيئة");
            tabTypes.add(TabItemType.PREPARATION);

            tabTitles.add("محتويات الدرس");
            tabTypes.add(TabItemType.LESSONSDetails);

            tabTitles.add("معلومات الدرس");
            tabTypes.add(TabItemType.PREPARE_LESSON);
        }



    }

    /**
     * setupWithViewPager recreates the tabs from the adapter. The adapter supplies no page titles,
     * so the loop then sets each tab's text from tabTitles by index.
     */
    private void setupTabLayout(){
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabLayout.getTabAt(i)!=null)
                tabLayout.getTabAt(i).setText(tabTitles.get(i));
        }
        // Always the last tab: with 9 tabs the index is 8.
        selectedTabIndex = tabTitles.size() - 1;
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTabIndex);
        if (tab != null)
            tab.select();
        // Registered after the selection above, so that selection is not dispatched to it. The
        // repeat select in setupContent reaches it only as a reselect of the same tab.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    /**
     * Must run after headerLayout and loadingLayout are bound and while the fragment is attached
     * to an activity, because the title views are looked up in that activity. Any exception thrown
     * while popping the back stack is swallowed.
     */
    public void setupTitleBar(){
        headerLayout.setVisibility(View.GONE);
        titleView = getActivity().findViewById(R.id.titlebar_textview);

            ImageView titlebarImageView = getActivity().findViewById(R.id.titlebar_imgview);
            if (titlebarImageView != null) titlebarImageView.setVisibility(View.GONE);

            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                // Falls back to a fixed Arabic label when no slot is given.
                titleView.setText(daySchedule!=null?daySchedule.getTitle():"تفاصيل المقرر");
            }

            if (daySchedule != null) {
                loadLessonPlan();
            } else {
                try {
                    if (getFragmentManager() != null)
                        getFragmentManager().popBackStack();
                } catch (Exception ignored) {}
            }

        // The click hands the slot's subject name and the title view to the host's tutorial
        // method; a host of any other activity type does nothing.
        if (titleView != null) titleView.setOnClickListener(view -> {
            if(getContext() instanceof HomeStudentActivity) {
                ((HomeStudentActivity) getContext()).showTutorialPrompt(daySchedule.getSubjectName(), titleView, 1);
            } else if(getContext() instanceof TeacherHomeActivity) {
                ((TeacherHomeActivity) getContext()).showTutorial(daySchedule.getSubjectName(), titleView, 1);
            }
        });
    }

    /**
     * Names the tab kinds; buildTabs decides which ones appear, and the enrichment and goals list
     * fragments receive the constant itself as an argument.
     */
    public enum TabItemType{
        LESSONSDetails,enrichment,LEARNING_RESOURCES,ASSIGNMENTS,SCHOOL_ACTIVITIES,EXAMS,STUDENT_NOT_FOUND,E_SUBJECTS,PREPARE_LESSON,PREPARATION,TEACHING_STRATEGIES,TEACHING_TOOLS,GOALS,LESSON_CLOSE,FeedBack
    }

    /**
     * Non-static inner class, so it reads the outer fragment's tab lists, slot and plan directly.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter{

        public TabsPagerAdapter(FragmentManager fm) {
            // 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the page in
            // view is resumed, and neighbouring pages stay started.
            super(fm,1);
        }

        // Pads single-digit day and month numbers with a leading zero
        protected String padNumber(int value) {
        // Examples: 7 gives "07", 0 gives "00", 12 gives "12".
        return value<=9?"0"+value:value+"";
    }

        @Override
        public Fragment getItem(int position) {
            // The position indexes tabTypes, which buildTabs keeps in step with tabTitles; the
            // pager calls this only for positions that have no existing fragment.
            TabItemType type = tabTypes.get(position);
            switch (type) {
                case SCHOOL_ACTIVITIES:
                    ScheduleProjectsArgsFragment.ScheduleProjectsFragmentBuilder schoolActivitiesBuilder = ScheduleProjectsArgsFragment.builder();
                    schoolActivitiesBuilder.withSlotStart(daySchedule.isSlotStart());
                    schoolActivitiesBuilder.withLectureClassId(daySchedule.getLecutueId());
                    schoolActivitiesBuilder.withSubjectId(daySchedule.getSubjectId());
                    schoolActivitiesFragment = schoolActivitiesBuilder.build();
                    return schoolActivitiesFragment;
                case E_SUBJECTS:
                    // Unlike the other cases, this fragment is built once and returned on every
                    // later call, so it keeps its first subject id.
                    if (subjectsFragment == null) {
                        SubjectPdfFragment.SubjectPdfFragmentBuilder fragmentBuilder = SubjectPdfFragment.builder();
                        fragmentBuilder.withSubjectId(daySchedule.getSubjectId_Enc());
                        subjectsFragment = fragmentBuilder.build();
                    }
                    return subjectsFragment;
                case EXAMS:
                    // Principal and Teacher pass -1 as the student id; every other role passes the
                    // signed-in user's id read from SessionPrefs.
                    if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {

                        ExamArgsFragment.ExamFragmentBuilder staffExamsBuilder = ExamArgsFragment.builder();
                        staffExamsBuilder.withSlotStart(daySchedule.isSlotStart());
                        staffExamsBuilder.withLectureClassId(daySchedule.getLecutueId());
                        staffExamsBuilder.withStudentId(-1L);
                        examsFragment = staffExamsBuilder.build();
                    } else {
                        ExamArgsFragment.ExamFragmentBuilder studentExamsBuilder = ExamArgsFragment.builder();
                        studentExamsBuilder.withSlotStart(daySchedule.isSlotStart());
                        studentExamsBuilder.withLectureClassId(daySchedule.getLecutueId());
                        studentExamsBuilder.withStudentId(new SessionPrefs(getContext()).getId());
                        examsFragment = studentExamsBuilder.build();
                    }
                    return examsFragment;

                case ASSIGNMENTS:
                    // Same role split as EXAMS; the fragment this builder produces is stored in
                    // the AssignmentsFragment field.
                    if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                        TeacherExamScheduleFragment.ArgumentsBuilder fragmentBuilder = TeacherExamScheduleFragment.builder();
                        fragmentBuilder.setSlotStart(daySchedule.isSlotStart());
                        fragmentBuilder.setLectureClassId(daySchedule.getLecutueId());
                        fragmentBuilder.setStudentId(-1L);
                        assignmentsFragment = fragmentBuilder.build();
                    } else {
                        TeacherExamScheduleFragment.ArgumentsBuilder fragmentBuilder = TeacherExamScheduleFragment.builder();
                        fragmentBuilder.setSlotStart(daySchedule.isSlotStart());
                        fragmentBuilder.setLectureClassId(daySchedule.getLecutueId());
                        fragmentBuilder.setStudentId(new SessionPrefs(getContext()).getId());
                        assignmentsFragment = fragmentBuilder.build();
                    }
                    return assignmentsFragment;
                case FeedBack:
                    // buildTabs adds this tab only for Teacher, NoorSuperVisor and Advisor, so the
                    // list branch below is in effect the Teacher case.
                    if (App.getUserRole() == MyInfoModel.eRoles.NoorSuperVisor.getValue() ||
                            App.getUserRole() == MyInfoModel.eRoles.Advisor.getValue()) {
                        LessonFeedbackDetailsFragment2.Builder feedbackDetailsFragmentBuilder = LessonFeedbackDetailsFragment2.builder();
                        feedbackDetailsFragmentBuilder.withDaySchedule(daySchedule);
                        feedbackDetailsFragment = feedbackDetailsFragmentBuilder.build();
                        return feedbackDetailsFragment;
                    } else {
                        LessonFeedbackListFragment.Builder feedbackFragmentBuilder = LessonFeedbackListFragment.builder();
                        feedbackFragmentBuilder.withSchedule(daySchedule);
                        feedbackFragment = feedbackFragmentBuilder.build();
                        return feedbackFragment;
                    }
                case LESSONSDetails:
                    LessonContentFragment.LessonContentFragmentBuilder lessonContentFragmentBuilder = LessonContentFragment.builder();
                    lessonContentFragmentBuilder.withLessonPlan(lessonPlan);
                    lessonContentFragmentBuilder.withDetailsOnly(true);
                    lessonContentFragment = lessonContentFragmentBuilder.build();
                    return lessonContentFragment;
                // The three list tabs share one fragment class and differ only by the TabItemType
                // passed in. The preparation and close lists in lessonPlan were filled by
                // splitAttachmentFiles before the adapter was attached.
                case enrichment:
                    EnrichmentListFragment.FragmentBuilder enrichmentListFragmentBuilder = EnrichmentListFragment.builder();
                    enrichmentListFragmentBuilder.withLessonPlan(lessonPlan);
                    enrichmentListFragmentBuilder.withTabItemType(type);
                    enrichmentFragment = enrichmentListFragmentBuilder.build();
                    return enrichmentFragment;
                case PREPARATION:
                    EnrichmentListFragment.FragmentBuilder preparationListFragmentBuilder = EnrichmentListFragment.builder();
                    preparationListFragmentBuilder.withLessonPlan(lessonPlan);
                    preparationListFragmentBuilder.withTabItemType(type);
                    preparationFragment = preparationListFragmentBuilder.build();
                    return preparationFragment;
                case LESSON_CLOSE:
                    EnrichmentListFragment.FragmentBuilder lessonCloseListFragmentBuilder = EnrichmentListFragment.builder();
                    lessonCloseListFragmentBuilder.withLessonPlan(lessonPlan);
                    lessonCloseListFragmentBuilder.withTabItemType(type);
                    lessonCloseFragment = lessonCloseListFragmentBuilder.build();
                    return lessonCloseFragment;
                // Same pattern: goals, teaching strategies and teaching tools use one list
                // fragment class and differ only by the type passed.
                case GOALS:
                    GoalsListFragment.FragmentBuilder goalsFragmentBuilder = GoalsListFragment.builder();
                    goalsFragmentBuilder.withLessonPlan(lessonPlan);
                    goalsFragmentBuilder.withTabItemType(type);
                    goalsFragment = goalsFragmentBuilder.build();
                    return goalsFragment;
                case TEACHING_STRATEGIES:
                    GoalsListFragment.FragmentBuilder strategiesListFragmentBuilder = GoalsListFragment.builder();
                    strategiesListFragmentBuilder.withLessonPlan(lessonPlan);
                    strategiesListFragmentBuilder.withTabItemType(type);
                    teachingStrategiesFragment = strategiesListFragmentBuilder.build();
                    return teachingStrategiesFragment;
                case TEACHING_TOOLS:
                    GoalsListFragment.FragmentBuilder toolsListFragmentBuilder = GoalsListFragment.builder();
                    toolsListFragmentBuilder.withLessonPlan(lessonPlan);
                    toolsListFragmentBuilder.withTabItemType(type);
                    teachingToolsFragment = toolsListFragmentBuilder.build();
                    return teachingToolsFragment;
                case PREPARE_LESSON:
                    LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder generalInfoFragmentBuilder = LessonGeneralInfoFragment.builder();
                    generalInfoFragmentBuilder.withLessonPlan(lessonPlan);
                    generalInfoFragmentBuilder.withDaySchedule(daySchedule);
                    generalInfoFragmentBuilder.withSelectDateTime(lessonId);
                    lessonInfoFragment = generalInfoFragmentBuilder.build();
                    return lessonInfoFragment;
                case LEARNING_RESOURCES:
                    LessonLearningResourcesFragment.Builder learningResourcesFragmentBuilder = LessonLearningResourcesFragment.builder();
                    learningResourcesFragmentBuilder.setLessonPlan(lessonPlan);
                    learningResourcesFragmentBuilder.setDaySchedule(daySchedule);

                    learningResourcesFragmentBuilder.setShowOnly(true);
                    learningResourcesFragment = learningResourcesFragmentBuilder.build();
                    return learningResourcesFragment;
                case STUDENT_NOT_FOUND:
                    // Stays empty when the slot has no selected date. Otherwise the day and month
                    // are padded and the year is left as is; day 5 and month 11 give "05-11-"
                    // followed by the year.
                    String attendDate = "";
                    if (daySchedule.getSelectDateTime()!=null)
                        attendDate = padNumber(daySchedule.getSelectDateTime().getDayOfMonth()) + "-" +
                                padNumber(daySchedule.getSelectDateTime().getMonthOfYear()) + "-" +
                                daySchedule.getSelectDateTime().getYear();

                    // The fragment this builder produces is stored in the
                    // AttendStudentsListFragment field.
                    AttendStudentsScheduleFragment.AttendStudentsScheduleBuilder attendStudentsScheduleBuilder = AttendStudentsScheduleFragment.builder();
                    attendStudentsScheduleBuilder.withSchedule(daySchedule);
                    attendStudentsScheduleBuilder.withAttendDate(attendDate);
                    studentNotFoundFragment = attendStudentsScheduleBuilder.build();
                    return studentNotFoundFragment;
            }
            // Every TabItemType constant has a case above, so this is reached only if a constant
            // is added without one.
            return null;
        }
        @Override
        public int getCount() {
            // Must equal tabTypes.size(), or getItem would index past the end of tabTypes.
            return tabTitles.size();
        }
    }
}
