/*
 * Hosts a teacher's lesson-preparation screen as a row of fragment tabs over one shared
 * TLessonPlan, then serializes that plan to JSON and posts it to the server. populateLesson drives
 * setup: buildTabTitles fills two parallel lists chosen by the lesson type, LessonPagerAdapter
 * turns each list entry into a fragment, and setupTabLayout labels the tabs and selects the last
 * one. The tab fragments hand their edits back through the public setters, which write straight
 * into lessonPlan, and submitLesson later reads every section back from it. Attachments follow a
 * separate path: startAttachmentPick records the target tab, then permissions or the picker
 * follow, and the chosen file is checked, possibly shrunk, and uploaded as multipart.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ImageUtils;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectPdfFragment;
import com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController.SubjectWebFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers.MyTasksFragment;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.LessonAssignmentExamFragmentWithArgs;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.LessonContentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.BaseLessonContentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent.model.TActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.LessonEnrichmentFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.LessonEnrichmentViewFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TAttachmentFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivityFile;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.pop_up_add_enrichment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.BaseLessonGoalsFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.LessonGoalsListFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.LessonLearningResourcesFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.TLectureLearningResources;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.LessonPreparationBaseFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation.LessonPreparationFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlanTree;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.ContentUriUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class LessonItemsTabsActivity extends BaseActivity {

    /**
     * The starting value is replaced in setupTabLayout by the last tab index, for example 10 when
     * eleven tabs are built; populateLesson reads it afterwards to reselect that tab.
     */
    int selectedTabIndex=5;

    /**
     * Supplies the subject id for the e-subjects tab and is passed to the assignment, exam,
     * school-activity and learning-resource fragments; buildTabTitles treats null as having no
     * e-subjects tab.
     */
    DaySchedule daySchedule;
    public TextView titleView;
    com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.LessonLearningResourcesBaseFragment learningResourcesFragment;
    /**
     * The single mutable plan shared by every tab: fragments receive it when built, the setters
     * below overwrite its sections, and submitLesson reads them all back. Most methods here
     * dereference it without a null check, so it must be set before tabs are used or a lesson is
     * submitted.
     */
    TLessonPlan lessonPlan;
    public NonSwipeableViewPager viewPager;
    public LessonPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    /**
     * Parallel lists: index i of tabTitles labels the tab whose fragment kind is tabTypes.get(i),
     * so the two must always be added to and cleared together.
     */
    List<String> tabTitles = new ArrayList<>();
    List<TabItemType> tabTypes = new ArrayList<>();

    /**
     * Maps each tab position to a fragment by looking up its TabItemType, and keeps a reference to
     * the fragment just built in the matching activity field.
     */
    public class LessonPagerAdapter extends FragmentPagerAdapter {

        public LessonPagerAdapter(FragmentManager fragmentManager) {
            // 1: only the current fragment is resumed
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles, so buildTabTitles must run before the adapter is
            // attached to the pager.
            return tabTitles.size();
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager does not already hold a
         * fragment for the position, so each case normally runs once per position. Most cases
         * build a fresh fragment and overwrite the field, while E_SUBJECTS and PREPARE_LESSON
         * reuse an existing instance.
         */
        @Override
        public Fragment getItem(int position) {
            TabItemType type = tabTypes.get(position);
            // Several tab types share a fragment class and are told apart only by the TabItemType
            // passed to the builder. For example, GOALS, TEACHING_TOOLS and TEACHING_STRATEGIES
            // all use LessonGoalsListFragment.
            switch (type) {
                case GOALS:
                    goalsFragment = LessonGoalsListFragment.builder().setLessonPlan(lessonPlan).setTabItemType(TabItemType.GOALS).build();
                    return goalsFragment;
                case LESSONS_DETAILS:
                    lessonContentFragment = LessonContentFragment.builder().withLessonPlan(lessonPlan).build();
                    return lessonContentFragment;
                case LESSON_CLOSE:
                    lessonCloseFragment = LessonEnrichmentViewFragment.builder().withLessonPlan(lessonPlan).withTabItemType(TabItemType.LESSON_CLOSE).build();
                    return lessonCloseFragment;
                case ENRICHMENT:
                    enrichmentFragment = LessonEnrichmentViewFragment.builder().withLessonPlan(lessonPlan).withTabItemType(TabItemType.ENRICHMENT).build();
                    return enrichmentFragment;
                case PREPARATION:
                    preparationFragment = LessonEnrichmentViewFragment.builder().withLessonPlan(lessonPlan).withTabItemType(TabItemType.PREPARATION).build();
                    return preparationFragment;
                case ASSIGNMENTS:
                    // Unlike the goals-style tabs, the assignment, exam and school-activity
                    // fragments also receive daySchedule.
                    assignmentsFragment = LessonAssignmentExamFragmentWithArgs.builder().lessonPlan(lessonPlan).daySchedule(daySchedule).tabItemType(TabItemType.ASSIGNMENTS).build();
                    return assignmentsFragment;
                case EXAMS:
                    examsFragment = LessonAssignmentExamFragmentWithArgs.builder().lessonPlan(lessonPlan).daySchedule(daySchedule).tabItemType(TabItemType.EXAMS).build();
                    return examsFragment;
                case SCHOOL_ACTIVITIES:
                    schoolActivitiesFragment = LessonAssignmentExamFragmentWithArgs.builder().lessonPlan(lessonPlan).daySchedule(daySchedule).tabItemType(TabItemType.SCHOOL_ACTIVITIES).build();
                    return schoolActivitiesFragment;
                case TEACHING_STRATEGIES:
                    strategiesFragment = LessonGoalsListFragment.builder().setLessonPlan(lessonPlan).setTabItemType(TabItemType.TEACHING_STRATEGIES).build();
                    return strategiesFragment;
                case TEACHING_TOOLS:
                    teachingToolsFragment = LessonGoalsListFragment.builder().setLessonPlan(lessonPlan).setTabItemType(TabItemType.TEACHING_TOOLS).build();
                    return teachingToolsFragment;
                case LEARNING_RESOURCES:
                    learningResourcesFragment = LessonLearningResourcesFragment.builder().setLessonPlan(lessonPlan).setDaySchedule(daySchedule).build();
                    return learningResourcesFragment;
                case E_SUBJECTS:
                    // Reads daySchedule without a null check; buildTabTitles adds E_SUBJECTS only
                    // when daySchedule is non-null with a non-empty getSubjectId_Enc value, which
                    // is the precondition this line relies on.
                    if (subjectWebFragment == null) {
                        subjectWebFragment = SubjectPdfFragment.builder()
                                .withSubjectId(daySchedule.getSubjectId_Enc())
                                .withPrepareLesson(true).build();
                    }
                    return subjectWebFragment;
                case PREPARE_LESSON:
                    if (prepareLessonFragment == null) {
                        prepareLessonFragment = LessonPreparationFragment.builder()
                                .withLessonPlan(lessonPlan)
                                .build();
                    }
                    return prepareLessonFragment;
            }
            // Every TabItemType constant has a case above, but javac does not treat an enum switch
            // as exhaustive, so a return is still required after it.
            return MyTasksFragment.builder().build();
        }
    }

    /**
     * Creates the adapter once and reuses it on later calls; setAdapter still runs each time so
     * the pager re-reads getCount and the rebuilt lists.
     */
    private void setupPagerAdapter() {
        if (pagerAdapter == null)
            pagerAdapter = new LessonPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Tab order depends on lessonPlan's lesson type. A non-null plan whose type is not me3are gets
     * eleven tabs: school activities, exams, assignments, lesson close, learning resources, goals,
     * teaching tools, strategies, preparation, lesson details and prepare lesson. A me3are plan
     * gets school activities, exams, assignments and learning resources, plus e-subjects when a
     * subject id exists (four or five tabs). A null plan gets only those four shared tabs.
     */
    private void buildTabTitles() {
        // Clearing both lists first lets populateLesson run again without duplicating tabs.
        tabTitles.clear();
        tabTypes.clear();

        tabTitles.add("الأنشطة المدرسية");
        tabTypes.add(TabItemType.SCHOOL_ACTIVITIES);

        tabTitles.add("الاختبارات");
        tabTypes.add(TabItemType.EXAMS);

        tabTitles.add("الواجبات");
        tabTypes.add(TabItemType.ASSIGNMENTS);
        // LESSON_CLOSE sits between assignments and learning resources, so its slot is filled here
        // rather than in the later block.
        if (lessonPlan != null && lessonPlan.getLessonType() != TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {
            tabTitles.add("إغلاق الدرس");
            tabTypes.add(TabItemType.LESSON_CLOSE);

        }

        tabTitles.add("الإثراءات");
        tabTypes.add(TabItemType.LEARNING_RESOURCES);
        if (lessonPlan != null && lessonPlan.getLessonType() != TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {


            tabTitles.add("الأهداف");
            tabTypes.add(TabItemType.GOALS);

            tabTitles.add("الوسائل التعليمية");
            tabTypes.add(TabItemType.TEACHING_TOOLS);

            tabTitles.add("استراتيجيات التدريس");
            tabTypes.add(TabItemType.TEACHING_STRATEGIES);


            tabTitles.add("التهيئة");

            tabTypes.add(TabItemType.PREPARATION);


            tabTitles.add("محتويات الدرس");
            tabTypes.add(TabItemType.LESSONS_DETAILS);

            tabTitles.add("تحضير الدرس");
            tabTypes.add(TabItemType.PREPARE_LESSON);
        }

        // Only me3are lessons can get the e-subjects tab, and only when the schedule carries a
        // non-empty getSubjectId_Enc value.
        if (lessonPlan != null && lessonPlan.getLessonType() == TLessonPlan.TLessonPlanLessonType.me3are.getVal()) {
            if (daySchedule != null && !TextUtils.isEmpty(daySchedule.getSubjectId_Enc())) {
                tabTitles.add("المقررات الإلكترونية");
                tabTypes.add(TabItemType.E_SUBJECTS);
            }
        }

    }

    /**
     * setupWithViewPager replaces the tabs with one per adapter page, so the titles are applied
     * afterwards from tabTitles at the same index.
     */
    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setText(tabTitles.get(i));

                // Disabling clicks on the tab view means tapping a header does not change pages;
                // selection moves only through code such as goToNextTab and goToPreviousTab.
                tabLayout.getTabAt(i).view.setClickable(false);
            }
        }
        // The last built tab is the starting one: index 10 (prepare lesson) for eleven tabs, or
        // index 3 (learning resources) for the four-tab list of a null plan.
        selectedTabIndex = tabTitles.size()-1;
        TabLayout.Tab first = tabLayout.getTabAt(selectedTabIndex);
        if (first != null)
            first.select();
        // The listener is added after the initial select, so that first selection is not reported
        // to TabSelectionListener.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
    }

    /**
     * Each of these fields holds the latest fragment the adapter built for its tab type; the
     * E_SUBJECTS and PREPARE_LESSON fields also serve as caches inside getItem.
     */
    BaseLessonContentFragment lessonContentFragment;
    BaseLessonGoalsFragment goalsFragment;
    LessonEnrichmentFragment enrichmentFragment;
    SubjectWebFragment subjectWebFragment;
    LessonPreparationBaseFragment prepareLessonFragment;


    /**
     * Stores the preparation tab's attachments and text together; submitLesson merges these files
     * with the close files under AttachmentFiles and sends the text as
     * lectureClassPreparationText.
     */
    public void setPreparationContent(List<TAttachmentFile> _files, String text) {

        lessonPlan.setPreparationFiles(_files);
        lessonPlan.setLectureClassPreparationText(text);

    }

    /**
     * Each setter replaces one section of lessonPlan wholesale and throws NullPointerException if
     * lessonPlan is null. None of them saves anything; saving happens only in submitLesson.
     */
    public void setActivities(List<TActivity> activities) {
        lessonPlan.setActivities(activities);
    }

    /**
     * These are sent as lectureClassActivitiesList, with their paths base64-encoded by
     * submitLesson.
     */
    public void setLectureClassActivities(List<TUserActivity> activities) {
        lessonPlan.setLectureClassActivitiesList(activities);
    }

    public void setThinkingSkills(String thinkingSkills) {
        lessonPlan.setThinkingSkills(thinkingSkills);
    }

    public void setLectureExams(List<TLectureExam> exams) {
        lessonPlan.setLectureExamsList(exams);
    }

    public void setGoals(List<TGoals> goals) {
        lessonPlan.setGoals(goals);
    }

    public void setLearningResources(List<TLectureLearningResources> files) {
        lessonPlan.setLectureClassLearningResources(files);
    }

    public void setLectureProjects(List<TLectureActivity> list) {
        lessonPlan.setLectureProjectsList(list);
    }

    /**
     * Only entries whose isIsSelected is true reach the request, each as a StrategyId object.
     */
    public void setStrategies(List<TGoals> strategies) {
        lessonPlan.setStrategies(strategies);
    }

    public void setTeachingTools(List<TGoals> TeachingTools) {
        lessonPlan.setTeachingTools(TeachingTools);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The dialog that started the current attachment pick, stored by startAttachmentPick.
     */
    pop_up_add_enrichment enrichmentDialog;

    /**
     * Shows a warning dialog before leaving. Only the first callback calls the inherited
     * onBackPressed; the second is empty, so cancelling keeps the activity and its in-memory
     * lesson plan.
     */
    @Override
    public void onBackPressed() {
        App.showDialogWithCallbacks("تحذير", "في حال الرجوع للشاشة السابقة سيتم حذف كافة البيانات المضافة لتحضير الدرس الحالي ؟",
                new Runnable() {
                    @Override
                    public void run() {
                        // The qualified super call is needed because a plain super inside the
                        // anonymous Runnable would refer to Runnable's superclass, not
                        // BaseActivity.
                        LessonItemsTabsActivity.super.onBackPressed();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, SweetAlertDialog.WARNING_TYPE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the permission request was interrupted, so neither picker is
        // opened.
        if (grantResults.length == 0)
            return;
        // Codes 300 and 301 match the request codes chosen in startAttachmentPick for photo and
        // document picks, so an approved request resumes the pick that was asked for. If any
        // permission is denied, a message is shown instead.
        switch (requestCode) {
            case 300:
                if (App.allGranted(grantResults)) {
                    pickPhoto();
                } else {
                    App.showMessage("لم يتم اعطاء الصلاحيات المطلوبة");
                }
                break;

            case 301:
                if (App.allGranted(grantResults)) {
                    pickDocument();
                } else {
                    App.showMessage("لم يتم اعطاء الصلاحيات المطلوبة");
                }
                break;

        }

    }

    /**
     * Moves one tab down in index order and hides the keyboard. It relies on the current position
     * being above 0, because getTabAt(-1) returns null.
     */
    public void goToPreviousTab() {
        tabLayout.getTabAt(tabLayout.getSelectedTabPosition() - 1).select();
        AppUtils.hideKeyboard(this);
    }


    /**
     * On the last index, for example 10 of eleven tabs, there is no next tab. It calls
     * onBackPressed, with its confirmation dialog, instead of selecting index 11.
     */
    public void goToNextTab() {
        if (tabLayout.getSelectedTabPosition() == tabTitles.size() - 1) {
            onBackPressed();
        } else {
            tabLayout.getTabAt(tabLayout.getSelectedTabPosition() + 1).select();
            AppUtils.hideKeyboard(this);
        }
    }

    /**
     * Both are sent only when set: AllowCopy as true when allowCopy is true, and
     * OriginalLectureClassId when originalLessonId is non-empty. Otherwise the keys are absent
     * from the request.
     */
    boolean allowCopy;
    String originalLessonId;

    /**
     * Builds the whole save request from lessonPlan in one pass and hands it to saveLessonPlan. A
     * JSONException anywhere skips the save entirely, because the call sits inside the same try,
     * whereas a Jackson failure on one list only drops that list's key.
     */
    public void submitLesson() {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", lessonPlan.getId());
            jsonObject.put("id_Enc", lessonPlan.getIdEnc());
            jsonObject.put("treeId", lessonPlan.getTreeId());
            jsonObject.put("subjectId", lessonPlan.getSubjectId());
            jsonObject.put("timeTableId", lessonPlan.getTimeTableId());
            jsonObject.put("selectedUnitId", lessonPlan.getSelectedUnitId());
            jsonObject.put("lessonType", lessonPlan.getLessonType());
            jsonObject.put("teacherNote", lessonPlan.getTeacherNote());
            jsonObject.put("gradeBookValue", lessonPlan.getGradeBookValue());
            jsonObject.put("startDate", lessonPlan.getStartDate());
            jsonObject.put("endDate", lessonPlan.getEndDate());
            jsonObject.put("StartDateString", lessonPlan.getStartDateString());
            jsonObject.put("EndDateString", lessonPlan.getEndDateString());
            jsonObject.put("schoolId", lessonPlan.getSchoolId());

            if(allowCopy){
                jsonObject.put("AllowCopy",true);
            }

            if(!TextUtils.isEmpty(originalLessonId)){
                jsonObject.put("OriginalLectureClassId",originalLessonId);
            }

            jsonObject.put("thinkingSkills", lessonPlan.getThinkingSkills());
            jsonObject.put("lessonVocabulary", lessonPlan.getLessonVocabulary());

            jsonObject.put("lectureClassPreparationText", lessonPlan.getLectureClassPreparationText());
            jsonObject.put("lectureClassCloseText", lessonPlan.getLectureClassCloseText());

            // SelectedTreeIds: first unit followed by the selected tree nodes
            JSONArray treeIds = new JSONArray();
            // The first unit's id, when there is one, goes ahead of the tree ids; unit 7 with
            // selected trees 12 and 15 yields [7, 12, 15]. getSelectedTrees is iterated without a
            // null check, so it must return a list.
            if (lessonPlan.getUnits() != null && !lessonPlan.getUnits().isEmpty()) {
                treeIds.put(lessonPlan.getUnits().get(0).getId());
            }
            for (TLessonPlanTree tree : lessonPlan.getSelectedTrees()) {
                treeIds.put(tree.getSelectedId());
            }
            jsonObject.put("SelectedTreeIds", treeIds);

            // Jackson writes each list to a string that is parsed back into an org.json JSONArray,
            // so the lists nest as real arrays instead of quoted strings.
            ObjectMapper mapper = new ObjectMapper();

            if (lessonPlan.getLectureAssignmentsList() != null) {
                try {
                    String json = mapper.writeValueAsString(lessonPlan.getLectureAssignmentsList());
                    jsonObject.put("lectureAssignmentsList", new JSONArray(json));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }

            if (lessonPlan.getLectureExamsList() != null) {
                try {
                    String json = mapper.writeValueAsString(lessonPlan.getLectureExamsList());
                    jsonObject.put("lectureExamsList", new JSONArray(json));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }
            if (lessonPlan.getLectureProjectsList() != null) {
                try {
                    String json = mapper.writeValueAsString(lessonPlan.getLectureProjectsList());
                    jsonObject.put("lectureProjectsList", new JSONArray(json));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }


            if (lessonPlan.getLectureClassLearningResources() != null) {
                try {
                    String json = mapper.writeValueAsString(lessonPlan.getLectureClassLearningResources());
                    jsonObject.put("lectureClassLearningResources", new JSONArray(json));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }

            if (lessonPlan.getLectureClassActivitiesList() != null) {
                JSONArray jsonArray = new JSONArray();
                // Items with a non-zero id also send their id and base64 full path; items with id
                // 0 send only name, type and the base64 path.
                for (TUserActivity activity : lessonPlan.getLectureClassActivitiesList()) {
                    JSONObject activity_Json = new JSONObject();
                    activity.getActivityPath();
                    if(activity.getId()!=0){
                        activity_Json.put("id",activity.getId());
                        activity_Json.put("activityFullPath", AppUtils.encodeBase64(activity.getActivityFullPath()));
                    }
                    activity_Json.put("name",activity.getName());
                    activity_Json.put("activityType",activity.getActivityType());
                    activity_Json.put("activityPath",AppUtils.encodeBase64(activity.getActivityPath()));
                    jsonArray.put(activity_Json);
                }
                jsonObject.put("lectureClassActivitiesList", jsonArray);

            }
            // LessonIds
            JSONArray jsonArray = new JSONArray();
            // LessonIds is always present, as an empty array when no lessons are selected.
            if (lessonPlan.getSelectedLessons() != null) {
                for (TUnit unit : lessonPlan.getSelectedLessons()) {
                    jsonArray.put(unit.getId());
                }
            }
            jsonObject.put("LessonIds", jsonArray);

            // LessonGoalsAndActivity
            JSONArray LessonGoalsArray = new JSONArray();
            // A lesson is included only if at least one of its goals or activities is selected.
            // Goals 3 (selected) and 4 (not) with no activities give {"lesssonId": id, "goalsIds":
            // [3], "activityIds": []}, while a lesson with nothing selected is left out.
            if (lessonPlan.getLessons() != null) {
                for (TUnit unit : lessonPlan.getLessons()) {
                    JSONObject lesson_Json = new JSONObject();

                    JSONArray goalsIds = new JSONArray();

                    if (unit.getGoals() != null) {
                        for (TGoals goal : unit.getGoals()) {
                            if (goal.isIsSelected()) {
                                goalsIds.put(goal.getId());
                            }
                        }
                    }
                    JSONArray activityIds = new JSONArray();

                    if (unit.getActivities() != null) {
                        for (TActivity activity : unit.getActivities()) {
                            if (activity.isIsSelected()) {
                                activityIds.put(activity.getId());
                            }
                        }
                    }
                    if (goalsIds.length() > 0 || activityIds.length() > 0) {
                        lesson_Json.put("lesssonId", unit.getId());
                        lesson_Json.put("goalsIds", goalsIds);
                        lesson_Json.put("activityIds", activityIds);
                        LessonGoalsArray.put(lesson_Json);
                    }
                }
            }
            jsonObject.put("LessonGoalsAndActivity", LessonGoalsArray);

            // A null list omits LectureClassTeachingToolList entirely, while a list with nothing
            // selected sends an empty array.
            if (lessonPlan.getTeachingTools() != null) {
                JSONArray teachingToolsArray = new JSONArray();

                for (TGoals teachingTool : lessonPlan.getTeachingTools()) {
                    if (teachingTool.isIsSelected()) {
                        JSONObject teachingToolJson = new JSONObject();
                        teachingToolJson.put("TeachingToolId", teachingTool.getId());
                        teachingToolsArray.put(teachingToolJson);

                        // TeachingToolMoreDetails is a single top-level key, so when several
                        // selected tools carry details, the last one in list order wins.
                        if (teachingTool.isNeedMoreDetails() && !TextUtils.isEmpty(teachingTool.getDetails())) {
                            jsonObject.put("TeachingToolMoreDetails", teachingTool.getDetails());
                        }
                    }
                }

                jsonObject.put("LectureClassTeachingToolList", teachingToolsArray);
            }

            if (lessonPlan.getStrategies() != null) {
                JSONArray strategiesArray = new JSONArray();

                for (TGoals strategy : lessonPlan.getStrategies()) {
                    if (strategy.isIsSelected()) {
                        JSONObject strategyJson = new JSONObject();
                        strategyJson.put("StrategyId", strategy.getId());
                        strategiesArray.put(strategyJson);

                        // Same rule as the teaching tools: the last selected strategy with details
                        // sets StrategyMoreDetails.
                        if (strategy.isNeedMoreDetails() && !TextUtils.isEmpty(strategy.getDetails())) {
                            jsonObject.put("StrategyMoreDetails", strategy.getDetails());
                        }
                    }
                }

                jsonObject.put("LectureClassStrategyList", strategiesArray);
            }

            // Preparation files come before close files in one AttachmentFiles array, and each
            // entry carries its own FileCategory. The key is omitted when both lists are null or
            // empty.
            List<TAttachmentFile> list = new ArrayList<>();
            if (lessonPlan.getPreparationFiles() != null) {
                list.addAll(lessonPlan.getPreparationFiles());
            }
            if (lessonPlan.getCloseFiles() != null) {
                list.addAll(lessonPlan.getCloseFiles());
            }

            if (!list.isEmpty()) {
                JSONArray attachmentsArray = new JSONArray();
                for (TAttachmentFile file : list) {
                    JSONObject attachmentJson = new JSONObject();
                    if (!TextUtils.isEmpty(file.getId_Enc())) {
                        attachmentJson.put("Id_Enc", file.getId_Enc());
                    }

                    if (!TextUtils.isEmpty(file.getName())) {
                        attachmentJson.put("Name", file.getName());
                    }

                    // FilePath and AttachType are sent only together and only when a path exists;
                    // an entry without a path still sends FileCategory and IsDeleted.
                    if (!TextUtils.isEmpty(file.getFilePath())) {
                        attachmentJson.put("FilePath", AppUtils.encodeBase64(file.getFilePath()));
                        attachmentJson.put("AttachType", file.getAttachType());
                    }
                    attachmentJson.put("FileCategory", file.getFileCategory());
                    // IsDeleted is always sent, so entries flagged as deleted still reach the
                    // server.
                    attachmentJson.put("IsDeleted", file.isDeleted());
                    attachmentsArray.put(attachmentJson);
                }
                jsonObject.put("AttachmentFiles", attachmentsArray);
            }

            saveLessonPlan(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run after lessonPlan, titleView, viewPager and tabLayout are set. The order matters:
     * the tab lists come first because the adapter counts them, and the adapter comes before
     * setupTabLayout because setupWithViewPager creates tabs from it.
     */
    public void populateLesson() {
        if (lessonPlan != null)
            titleView.setText(lessonPlan.getTitle());
        else
            titleView.setText("");
        buildTabTitles();
        setupPagerAdapter();
        setupTabLayout();
        // setupTabLayout already selected this index; this second select runs with the listener
        // attached.
        if (tabLayout.getTabAt(selectedTabIndex) != null) {
            tabLayout.getTabAt(selectedTabIndex).select();
        }
    }

    /**
     * Sends this navigation path through the same confirmation dialog as the system back action.
     */
    protected void onBackNavigation() {
        onBackPressed();
    }


    /**
     * Limits the picker to a single file with a pdf, zip or rar extension, with the library's
     * default document types turned off.
     */
    public void pickDocument() {
        String[] zipFormat = {"zip", "rar"};
        String[] pdfFormat = {"pdf"};

        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .setActivityTitle("يرجى اختيار ملف")
                .addFileSupport("PDF", pdfFormat)
                .addFileSupport("ZIP", zipFormat)
                .enableDocSupport(false)
                .enableSelectAll(false)
                .sortDocumentsBy(SortingTypes.name)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .pickFile(this);
    }


    /**
     * Allows a single image from the gallery or camera, with videos excluded.
     */
    public void pickPhoto() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.AppTheme)
                .setActivityTitle("يرجى اختيار  صورة")
                .enableCameraSupport(true)
                .enableImagePicker(true)
                .enableVideoPicker(false)
                .enableSelectAll(false)
                .sortDocumentsBy(SortingTypes.name)
                .withOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .pickPhoto(this);
    }

    /**
     * The tab that asked for the current attachment; uploadFile uses it to choose the endpoint,
     * sending null or ENRICHMENT to the activity-file upload.
     */
    TabItemType pendingTabItemType;

    public void setLectureAssignments(List<TLectureAssignment> assignments) {
        lessonPlan.setLectureAssignmentsList(assignments);
    }

    /**
     * On RESULT_OK, takes the first returned image URI and resolves it to a file path. It stops
     * with an error message if resolution fails, the path is empty or the file is missing. data
     * must be non-null when the result is OK.
     */
    void handlePhotoResult(int resultCode, Intent data) {

        if (resultCode == RESULT_OK && data.getParcelableArrayListExtra("SELECTED_PHOTOS") != null) {
            ArrayList<Uri> docPaths = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
            if (docPaths == null || docPaths.isEmpty()) {
                App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
                return;
            }
            String path = null;
            try {
                path = ContentUriUtils.INSTANCE.getFilePath(this, docPaths.get(0));
            } catch (URISyntaxException e) {
                App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
                return;
            }

            if (TextUtils.isEmpty(path)) {
                App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
                return;
            }
            File file = new File(path);

            if (!file.exists()) {
                App.showTitledMessage("اختيار صورة", "حدث خطأ خلال اختيار الصورة", SweetAlertDialog.ERROR_TYPE);
                return;
            }

            // Images are shrunk to at most 0.5 MB before upload rather than rejected, unlike
            // documents.
            file = compressIfNeeded(file, 0.5);

            if (file == null) {
                App.showTitledMessage("تصغير حجم الصورة", "حدث خطأ خلال تصغير حجم الصورة ", SweetAlertDialog.ERROR_TYPE);
                return;
            }
            uploadFile(true, file);

        }
    }

    /**
     * Follows the same steps as handlePhotoResult, but documents are never resized; a document
     * that is too large is rejected instead.
     */
    void handleDocResult(int resultCode, Intent data) {

        if (resultCode == RESULT_OK && data.getParcelableArrayListExtra("SELECTED_DOCS") != null) {
            ArrayList<Uri> docPaths = data.getParcelableArrayListExtra("SELECTED_DOCS");

            if (docPaths == null || docPaths.isEmpty()) {
                App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
                return;
            }
            String path = null;
            try {
                path = ContentUriUtils.INSTANCE.getFilePath(this, docPaths.get(0));
            } catch (URISyntaxException e) {
                App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
                return;
            }

            if (TextUtils.isEmpty(path)) {
                App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
                return;
            }
            File file = new File(path);


            if (!file.exists()) {
                App.showTitledMessage("اختيار ملف", "حدث خطأ خلال اختيار الملف", SweetAlertDialog.ERROR_TYPE);
                return;
            }

            double uploadedSize = getFileSizeInMb(file);

            // The limit is inclusive: a 10.0 MB file is refused, while a 9.9 MB file is uploaded.
            if (uploadedSize >= maxFileSizeMb) {
                App.showTitledMessage("خطأ في الرفع", "حجم الملف اكبر من المسموح به", SweetAlertDialog.WARNING_TYPE);
                return;
            }
            uploadFile(false, file);


        }
    }

    // Resizes the image until it is no larger than originalSize MB
    private File compressIfNeeded(File scaledFull, double originalSize) {
        // Each recursive pass resizes once and re-measures; a 1.8 MB file resized to 0.7 MB and
        // then to 0.4 MB stops after two passes. If resizeImage returns null, getFileSizeInMb
        // gives -1, which is not above the limit, so null is returned and handlePhotoResult
        // reports the failure.
        double uploadedSize = getFileSizeInMb(scaledFull);
        if (uploadedSize > originalSize) {
            scaledFull = ImageUtils.resizeImage(scaledFull, this);
            scaledFull = compressIfNeeded(scaledFull, originalSize);
        }
        return scaledFull;
    }

    /**
     * Returns -1 for null, which falls below any limit in the callers' comparisons.
     */
    private double getFileSizeInMb(File file) {
        if (file == null)
            return -1;
        // Long division truncates to whole kilobytes before the second division: 1,572,864 bytes
        // gives 1536 KB and exactly 1.5 MB, while 1,500 bytes becomes 1 KB.
        double fileSizeInKB = file.length() / 1024L;
        double fileSizeInMB = fileSizeInKB / 1024;
        Log.d("getFileSizeInMB", fileSizeInMB + " MB");
        return fileSizeInMB;
    }

    /**
     * The upper bound applies to document uploads only; images go through compressIfNeeded
     * instead.
     */
    private int maxFileSizeMb = 10;

    /**
     * Records the dialog and target tab first so they survive a permission round trip. If
     * ensurePermissions returns false, onRequestPermissionsResult opens the matching picker once
     * all permissions are granted.
     */
    public void startAttachmentPick(TabItemType tabItemType, boolean withImage, pop_up_add_enrichment dialog) {
        enrichmentDialog = dialog;
        pendingTabItemType = tabItemType;
        int requestCode = withImage ? 300 : 301;
        if (!App.ensurePermissions(requestCode, withImage, LessonItemsTabsActivity.this)) {
            return;
        }

        if (withImage)
            pickPhoto();
        else
            pickDocument();
    }

    public void setLessonVocabulary(String lessonVocabulary) {
        lessonPlan.setLessonVocabulary(lessonVocabulary);
    }

    public void setTeacherNote(String teacherNote) {
        lessonPlan.setTeacherNote(teacherNote);
    }

    LessonEnrichmentFragment preparationFragment;
    LessonEnrichmentFragment lessonCloseFragment;

    public void setCloseContent(List<TAttachmentFile> files, String lectureClassCloseText) {
        lessonPlan.setCloseFiles(files);
        lessonPlan.setLectureClassCloseText(lectureClassCloseText);
    }

    /**
     * These keys decide which fragment each tab position gets, and they are passed on to shared
     * fragment classes so each instance knows which section it edits.
     */
    public enum TabItemType {
        LESSONS_DETAILS, GOALS, ENRICHMENT, ASSIGNMENTS, SCHOOL_ACTIVITIES, EXAMS, E_SUBJECTS, PREPARE_LESSON, TEACHING_STRATEGIES, TEACHING_TOOLS, PREPARATION, LESSON_CLOSE, LEARNING_RESOURCES
    }

    com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.LessonAssignmentExamFragment assignmentsFragment;
    com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.LessonAssignmentExamFragment examsFragment;
    com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.LessonAssignmentExamFragment schoolActivitiesFragment;

    BaseLessonGoalsFragment teachingToolsFragment;
    BaseLessonGoalsFragment strategiesFragment;


    /**
     * Shows progress, then posts the JSON text as an application/json body through the secondary
     * API client. The call is asynchronous, and SaveLessonPlanCallback handles its outcome.
     */
    protected void saveLessonPlan(JSONObject jsonObject) {
        showProgress();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        ApiClient.getSecondaryClient().create(ApiService.class)
                .saveLastLessonPlan(body)
                .enqueue(new SaveLessonPlanCallback(this));
    }

    private void uploadFile(boolean isImage, File file) {
        // A null file is ignored without showing progress.
        if (file == null)
            return;
        showProgress();

        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody fileBody = RequestBody.create(mediaType, file);
        MultipartBody.Part filePart = null;

        Call<TUserActivityFile> call;
        // Null or ENRICHMENT targets upload a lone part named "file" to addActivityFile. Every
        // other tab uses attachFile with a part named "File", plus AttachType ("0" for images, "1"
        // for documents) and a FileTitle of "file" followed by a random number from 0 to 29999,
        // such as "file1234".
        if (pendingTabItemType == null || pendingTabItemType == TabItemType.ENRICHMENT) {
            try {
                // The file name is URL-encoded, so "my notes.pdf" is sent as "my+notes.pdf". UTF-8
                // is always supported, so the catch is not expected to run.
                filePart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            call = ApiClient.getSecondaryClient().create(ApiService.class).addActivityFile(filePart);
        } else {
            Map<String, RequestBody> params = new HashMap<>();
            params.put("AttachType", AppUtils.createJsonBody(isImage ? "0" : "1"));
            Random rand = new Random();
            params.put("FileTitle", AppUtils.createJsonBody("file" + (rand.nextInt(30000))));
            try {
                filePart = MultipartBody.Part.createFormData("File", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            call = ApiClient.getSecondaryClient().create(ApiService.class).attachFile(params, filePart);
        }
        // Both branches share FileDownloadCallback for the response.
        call.enqueue(new FileDownloadCallback(this));
    }
}
