/*
 * Shows a loaded lesson plan as tabs backed by a ViewPager. afterViews runs setupContent, which
 * sorts the plan's attachment files into preparation and close lists and builds the parallel
 * tabTitles and tabTypes lists. It then attaches a pager adapter that creates one fragment per tab
 * type, labels the TabLayout tabs and selects the last one. The two lists are shared state: the
 * adapter takes its count and each page's type from them, so they must be filled before the
 * adapter is set and must stay the same length.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity.ScheduleProjectsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity.ScheduleProjectsArgsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments.AssignmentsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments.TeacherExamScheduleFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.enrichment.EnrichmentListFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.enrichment.EnrichmentTabBaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam.ExamFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam.ExamArgsFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals.GoalsListFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals.GoalsTabBaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo.LessonGeneralInfoFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo.LessonGeneralInfoFragmentBase;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.LessonContentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.BaseLessonContentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.LessonLearningResourcesBaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.LessonLearningResourcesFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment fields below hold the most recent instance the adapter created for each tab type.
 * lessonPlan must be assigned before afterViews runs, since building the tabs reads it.
 */
public class LessonTabsActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    TextView toolbarTitle;
    public LinearLayout contentLayout;
    public TextView titleText;
    public LessonTabsActivity.TabsPagerAdapter pagerAdapter;
    TLessonPlan lessonPlan;
    List<String> tabTitles ;
    List<SchoolScheduleDetailsTabsFragment.TabItemType> tabTypes;
    /**
     * Starts at 5, but setupTabLayout overwrites it with the last tab index before setupContent
     * reads it, so this initial value never drives a selection.
     */
    int selectedTabIndex = 5;
    LessonGeneralInfoFragmentBase generalInfoFragment;
    BaseLessonContentFragment lessonContentFragment;
    EnrichmentTabBaseFragment enrichmentFragment, preparationFragment, lessonCloseFragment;
    GoalsTabBaseFragment teachingStrategiesFragment, teachingToolsFragment, goalsFragment;
    AssignmentsFragment assignmentsFragment;
    ExamFragment examsFragment;
    ScheduleProjectsFragment activitiesFragment;
    LessonLearningResourcesBaseFragment learningResourcesFragment;


    public LessonTabsActivity() {
        super();
        tabTitles = new ArrayList<>();
        tabTypes = new ArrayList<>();
    }



      /**
       * Order matters here. Attachments are split before any tab fragment receives the plan, and
       * tabs are built before the adapter reports its count. The pager must also have its adapter
       * before the TabLayout copies pages from it.
       */
      private void setupContent() {
        splitAttachmentFiles();
        buildTabs();
        setupPager();
        setupTabLayout();
        if (tabLayout.getTabAt(selectedTabIndex) != null)
            tabLayout.getTabAt(selectedTabIndex).select();
        if (toolbarTitle!=null && lessonPlan!=null)
            toolbarTitle.setText(lessonPlan.getTitle());
        titleText.setText(lessonPlan.getTitle());
    }

    private void setupPager() {
        // The adapter is created only once; a later call reuses it and attaches it to the pager
        // again.
        if (pagerAdapter == null) {
            pagerAdapter = new LessonTabsActivity.TabsPagerAdapter(getSupportFragmentManager());
        }
        // Keeps up to two pages on each side of the current one alive. With eleven tabs, pages
        // farther away are removed and later rebuilt through getItem as the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Runs only when the plan has at least one attachment; otherwise the plan's preparation and
     * close lists are left as they were. Files whose category is neither PREPARATION nor CLOSE go
     * into neither list.
     */
    private void splitAttachmentFiles() {
        // Separate attachment files into Preparation and Close categories
        if (lessonPlan != null && lessonPlan.getAttachmentFiles() != null && !lessonPlan.getAttachmentFiles().isEmpty()) {
            List<TAttachmentFile> prepFiles = new ArrayList<>();
            List<TAttachmentFile> closeFiles = new ArrayList<>();

            for (TAttachmentFile file : lessonPlan.getAttachmentFiles()) {
                if (file.getFileCategory() == TAttachmentFile.eFileCategory.PREPARATION.getVal()) {
                    prepFiles.add(file);
                } else if (file.getFileCategory() == TAttachmentFile.eFileCategory.CLOSE.getVal()) {
                    closeFiles.add(file);
                }
            }

            // Set the separated files on the lesson plan
            lessonPlan.setPreparationFiles(prepFiles);
            lessonPlan.setCloseFiles(closeFiles);
        }


    }

    /**
     * Fills tabTitles and tabTypes in step, one entry each per tab, in display order. A me3are
     * lesson gets four tabs: activities, exams, assignments and enrichments. Any other lesson also
     * gets lesson close, goals, preparation, lesson contents and lesson info, which makes nine
     * tabs for a student. Other roles get eleven, because teaching tools and strategies are added
     * too.
     */
    private void buildTabs() {
        tabTitles.clear();
        tabTypes.clear();

        tabTitles.add("الأنشطة المدرسية");
        tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.SCHOOL_ACTIVITIES);

        tabTitles.add("الاختبارات");
        tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.EXAMS);

        tabTitles.add("الواجبات");
        tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.ASSIGNMENTS);

        // lessonPlan must not be null here, since both lesson type checks call it directly.
        if(lessonPlan.getLessonType() != TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {
            tabTitles.add("إغلاق الدرس");
            tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.LESSON_CLOSE);
        }

        // The enrichments title is paired with LEARNING_RESOURCES, so getItem builds a
        // LessonLearningResourcesFragment for this tab rather than an enrichment list.
        tabTitles.add("الإثراءات");
        tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.LEARNING_RESOURCES);


        if(lessonPlan.getLessonType() != TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {
            tabTitles.add("الأهداف");
            tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.GOALS);


            // Teaching tools and strategies are hidden from students
            if (App.getUserRole() != MyInfoModel.eRoles.Student.getValue()) {

                tabTitles.add("الوسائل التعليمية");
                tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.TEACHING_TOOLS);

                tabTitles.add("استراتيجيات التدريس");
                tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.TEACHING_STRATEGIES);

            }

            tabTitles.add("التهيئة");
            tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.PREPARATION);

            tabTitles.add("محتويات الدرس");
            tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.LESSONSDetails);

            // Added last, so this lesson info tab is the one setupTabLayout selects for non-me3are
            // lessons.
            tabTitles.add("معلومات الدرس");
            tabTypes.add(SchoolScheduleDetailsTabsFragment.TabItemType.PREPARE_LESSON);
        }
    }


    /**
     * setupWithViewPager creates one tab per adapter page, so getTabAt returns null past the
     * adapter count. Each tab then gets the title at the same index in tabTitles.
     */
    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabLayout.getTabAt(i) != null)
                tabLayout.getTabAt(i).setText(tabTitles.get(i));
        }
        // Example: with eleven tabs the index becomes 10, the lesson info tab; with a me3are
        // lesson's four tabs it becomes 3, the enrichments tab.
        selectedTabIndex = tabTitles.size() - 1;
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTabIndex);
        if (tab != null)
            tab.select();
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
    }

    /**
     * Entry point that builds the whole tab screen; the views and lessonPlan must already be set
     * when it is called.
     */
    public void afterViews() {
        setupContent();
    }

    void onBackClicked() {
        onBackPressed();
    }

    /**
     * A non-static inner class, so it reads the activity's tab lists and lessonPlan directly. Its
     * page count is tabTitles.size(), so tabTypes must hold at least as many entries.
     */
    public class TabsPagerAdapter extends FragmentStatePagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {

            // The position is an index into tabTypes, matching the tab title at the same index.
            SchoolScheduleDetailsTabsFragment.TabItemType type = tabTypes.get(position);

            // Each case builds a new fragment and overwrites the matching field, because the state
            // adapter may call getItem again for a page it removed. The fields therefore point at
            // the latest instance, which is not necessarily one still on screen.
            switch (type) {

                // Lesson close and preparation both use the enrichment list fragment and differ
                // only in the tab type passed to it.
                case LESSON_CLOSE: {
                    EnrichmentListFragment.FragmentBuilder builder = EnrichmentListFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withTabItemType(type);
                    lessonCloseFragment = builder.build();
                    return lessonCloseFragment;
                }

                case PREPARATION: {
                    EnrichmentListFragment.FragmentBuilder builder = EnrichmentListFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withTabItemType(type);
                    preparationFragment = builder.build();
                    return preparationFragment;
                }

                case enrichment: {
                    EnrichmentListFragment.FragmentBuilder builder = EnrichmentListFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withTabItemType(type);
                    enrichmentFragment = builder.build();
                    return enrichmentFragment;
                }

                case LEARNING_RESOURCES: {
                    LessonLearningResourcesFragment.Builder builder = LessonLearningResourcesFragment.builder();
                    builder.setLessonPlan(lessonPlan);
                    builder.setShowOnly(true);
                    learningResourcesFragment = builder.build();
                    return learningResourcesFragment;
                }

                case GOALS: {
                    GoalsListFragment.FragmentBuilder builder = GoalsListFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withTabItemType(type);
                    goalsFragment = builder.build();
                    return goalsFragment;
                }

                case TEACHING_STRATEGIES: {
                    GoalsListFragment.FragmentBuilder builder = GoalsListFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withTabItemType(type);
                    teachingStrategiesFragment = builder.build();
                    return teachingStrategiesFragment;
                }
                case TEACHING_TOOLS: {
                    GoalsListFragment.FragmentBuilder builder = GoalsListFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withTabItemType(type);
                    teachingToolsFragment = builder.build();
                    return teachingToolsFragment;
                }
                case LESSONSDetails: {
                    LessonContentFragment.LessonContentFragmentBuilder builder = LessonContentFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withDetailsOnly(true);
                    lessonContentFragment = builder.build();
                    return lessonContentFragment;
                }

                // The lesson info page gets only the plan: its day schedule and selected date time
                // are both null.
                case PREPARE_LESSON: {
                    LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder builder = LessonGeneralInfoFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withDaySchedule(null);
                    builder.withSelectDateTime(null);
                    generalInfoFragment = builder.build();
                    return generalInfoFragment;
                }
                // Assignments are built with the exam schedule builder. It is keyed by the plan id
                // as lecture class id, with slot start off and a student id of -1.
                case ASSIGNMENTS: {
                    TeacherExamScheduleFragment.ArgumentsBuilder builder = TeacherExamScheduleFragment.builder();
                    builder.setSlotStart(false);
                    builder.setLectureClassId(lessonPlan.getId());
                    builder.setStudentId(-1L);
                    assignmentsFragment = builder.build();
                    return assignmentsFragment;
                }
                case SCHOOL_ACTIVITIES: {
                    ScheduleProjectsArgsFragment.ScheduleProjectsFragmentBuilder builder = ScheduleProjectsArgsFragment.builder();
                    builder.withLectureClassId(lessonPlan.getId());
                    builder.withSubjectId(lessonPlan.getSubjectId());
                    activitiesFragment = builder.build();
                    return activitiesFragment;
                }

                case EXAMS: {
                    ExamArgsFragment.ExamFragmentBuilder builder = ExamArgsFragment.builder();
                    builder.withSlotStart(false);
                    builder.withLectureClassId(lessonPlan.getId());
                    builder.withStudentId(-1L);
                    examsFragment = builder.build();
                    return examsFragment;
                }



                // Reached only by tab types that buildTabs never adds, since every type it adds
                // has its own case. This fallback lesson info page is not stored in any field.
                default: {
                    LessonGeneralInfoFragment.LessonGeneralInfoFragmentBuilder builder = LessonGeneralInfoFragment.builder();
                    builder.withLessonPlan(lessonPlan);
                    builder.withDaySchedule(null);
                    builder.withSelectDateTime(null);
                    return builder.build();
                }
            }

        }

    }
}
