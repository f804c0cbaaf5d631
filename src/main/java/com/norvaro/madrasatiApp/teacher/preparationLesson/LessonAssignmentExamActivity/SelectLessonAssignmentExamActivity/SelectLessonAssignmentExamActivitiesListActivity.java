/*
 * Shows a paged list of assignments, exams or school activities for a lesson plan, chosen by
 * tabType, and can open an exam's questions in a fragment. afterViews sets the title and the
 * lesson spinner, which may start the first request, and onResume builds the recycler and restores
 * the saved scroll. loadPage turns the lesson plan, chosen lesson and page number into query
 * parameters and enqueues one of three callbacks, which then read and write this class's
 * package-private fields such as adapter, recyclerView and firstPage. Pull-to-refresh restarts at
 * page one, and reaching the list's end asks for the next page.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.TUnitSpinnerAdapter;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.assessment.view.ExamAssignView;
import app.list.adapter.BindingAdapter;

public class SelectLessonAssignmentExamActivitiesListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, ExamAssignView {
    SessionPrefs sessionPrefs;

    /**
     * Shared with the callbacks and UnitSpinnerListener; setupRecyclerView creates it only when
     * null, so its items survive later setups.
     */
    BindingAdapter adapter;

    public TextView titleText;
    public SuperRecyclerView recyclerView;
    public FrameLayout contentLayout;
    public FrameLayout unitSpinnerLayout;
    public CustomSpinner unitSpinner;

    TLessonPlan lessonPlan;
    DaySchedule daySchedule;
    LessonItemsTabsActivity.TabItemType tabType;
    String lectureId;

    List items;
    boolean loaded;
    /**
     * Sent as pageNumber; starts at 1, is reset by refresh and lesson choice, and is raised by
     * onMoreAsked.
     */
    int pageNumber = 1;
    /**
     * Tells the callbacks whether to replace the shown items or merge into them.
     */
    boolean firstPage = true;
    /**
     * Running vertical scroll total kept by ScrollTrackingListener; pendingScroll holds the copy
     * that ScrollRunnable applies.
     */
    int scrollOffset = 0;
    int pendingScroll = 0;
    /**
     * Sent as lessonId; -1 means no lesson is chosen.
     */
    int selectedLessonId = -1;


    /**
     * lessonPlan must be set beforehand, since setupUnitSpinner reads it with no null check. Page
     * state is reset only while no adapter exists, so coming back with an existing adapter keeps
     * the current page.
     */
    public void afterViews() {
        sessionPrefs = new SessionPrefs(App.appContext);
        loaded = false;
        if (adapter == null) {
            pageNumber = 1;
            firstPage = true;
        }

        updateTitle();
        setupUnitSpinner();
    }


    protected void handleBack() {
        onBackPressed();
    }

    public void updateTitle() {
        // The content layout is hidden while the questions fragment from onExamAssign is shown,
        // and the title is then blank.
        if (contentLayout.getVisibility() != View.VISIBLE) {
            titleText.setText("");
        } else if (tabType == LessonItemsTabsActivity.TabItemType.ASSIGNMENTS) {
            titleText.setText("بنك الواجبات");
        } else if (tabType == LessonItemsTabsActivity.TabItemType.EXAMS) {
            titleText.setText("بنك الاختبارات");
        } else if (tabType == LessonItemsTabsActivity.TabItemType.SCHOOL_ACTIVITIES) {
            titleText.setText("بنك الأنشطة المدرسية");
        } else {
            titleText.setText("");
        }
    }

    private void setupUnitSpinner() {
        // With two or more selected lessons no request is made here; loading waits for a pick in
        // the spinner, handled by UnitSpinnerListener.
        if ((lessonPlan.getSelectedLessons() != null) && (lessonPlan.getSelectedLessons().size() > 1)) {

            unitSpinnerLayout.setVisibility(View.VISIBLE);

            List lessons = lessonPlan.getSelectedLessons();
            // A placeholder with id -1 goes in at index 0 of the list the plan returns, which is
            // why UnitSpinnerListener treats position 0 as no lesson.
            lessons.add(0, new TUnit(-1, "اختر الدرس "));
            new TUnitSpinnerAdapter(this, lessons, unitSpinner);
            unitSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this, lessons));

        } else if ((lessonPlan.getSelectedLessons() != null) && (lessonPlan.getSelectedLessons().size() == 1)) {

            selectedLessonId = lessonPlan.getSelectedLessons().get(0).getId();
            recyclerView.showProgress();
            loadPage();

        } else {

            // With no selected lessons, null or empty, the request goes out with lessonId -1.
            recyclerView.showProgress();
            loadPage();

        }
    }

    final void loadPage() {
        Map params = new HashMap();

        params.put("pageNumber", "" + pageNumber);
        if (daySchedule != null)
            params.put("schoolId_Enc", daySchedule.getSchoolId_Enc());

        if (lessonPlan != null) {
            params.put("selectedUnitId", "" + lessonPlan.getSubjectId());

            // No trees sends treeId = subjectId with lessonId and childOfSubject -1; one tree with
            // selected id 5 sends 5 as both childOfSubject and treeId; trees with selected ids 5
            // and 9 send childOfSubject 5 and treeId 9, with lessonId = selectedLessonId in both
            // latter cases.
            if ((lessonPlan.getSelectedTrees() == null) || (lessonPlan.getSelectedTrees().isEmpty())) {
                params.put("lessonId", "-1");
                params.put("childOfSubject", "-1");
                params.put("treeId", "" + lessonPlan.getSubjectId());
            } else if (lessonPlan.getSelectedTrees().size() == 1) {
                params.put("lessonId", "" + selectedLessonId);
                params.put("childOfSubject", "" + lessonPlan.getSelectedTrees().get(0).getSelectedId());
                params.put("treeId", "" + lessonPlan.getSelectedTrees().get(0).getSelectedId());
            } else if (lessonPlan.getSelectedTrees().size() >= 2) {
                params.put("childOfSubject", "" + lessonPlan.getSelectedTrees().get(0).getSelectedId());
                params.put("lessonId", "" + selectedLessonId);
                params.put("treeId", "" + lessonPlan.getSelectedTrees().get(1).getSelectedId());
            }
        }

        // Without a lesson plan none of these keys were set, so each of the four falls back to -1
        // here.
        if (!params.containsKey("lessonId")) {
            params.put("lessonId", "-1");
        }

        if (!params.containsKey("childOfSubject")) {
            params.put("childOfSubject", "-1");
        }

        if (!params.containsKey("treeId")) {
            params.put("treeId", "-1");
        }
        if (!params.containsKey("selectedUnitId")) {
            params.put("selectedUnitId", "-1");
        }

        params.put("accessType", "-1");
        params.put("createdByme", "false");

        // An unknown or null tabType sends no request and only ends the spinners with the empty
        // view showing.
        if (tabType == LessonItemsTabsActivity.TabItemType.ASSIGNMENTS) {
            loadAssignments(params);
        } else if (tabType == LessonItemsTabsActivity.TabItemType.EXAMS) {
            loadExams(params);
        } else if (tabType == LessonItemsTabsActivity.TabItemType.SCHOOL_ACTIVITIES) {
            loadActivities(params);
        } else {
            recyclerView.setRefreshing(false);
            recyclerView.hideProgress();
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView() {
        // hard is true only on the first setup; later calls keep the existing adapter and its
        // items.
        boolean hard = (adapter == null);

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(manager);


        if (hard) {
            items = new ArrayList();
            adapter = new BindingAdapter(R.layout.row_select_lesson_assignment_exam_activity_list, items, recyclerView.getRecyclerView());
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        // Keeps scrollOffset current for the restore done in onResume.
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollTrackingListener(this));

        if (adapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling the list is shown again and the title restored; the
        // activity then finishes if the back stack count is 1, else pops one more entry.
        contentLayout.setVisibility(View.VISIBLE);
        updateTitle();
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    private void loadExams(Map<String, String> params) {

        // lectureId is sent under a key that differs per type: lectureExamsList here,
        // lectureAssignmentsList and lectureProjectsList in the other two loaders.
        params.put("lectureExamsList", lectureId);

        ApiClient.getSecondaryClient().create(ApiService.class)
                .getExamsList(params)
                .enqueue(new ExamsCallback(this));

    }

    private void loadAssignments(Map<String, String> params) {

        params.put("lectureAssignmentsList", lectureId);

        ApiClient.getSecondaryClient().create(ApiService.class)
                .getAssignmentsList(params)
                .enqueue(new AssignmentsCallback(this));

    }

    private void loadActivities(Map<String, String> params) {

        params.put("lectureProjectsList", lectureId);

        ApiClient.getSecondaryClient().create(ApiService.class)
                .getProjectsList(params)
                .enqueue(new ActivitiesCallback(this));

    }

    @Override
    public void onRefresh() {
        if (recyclerView == null)
            return;

        // Page 1 with firstPage true makes the callback replace the shown items instead of
        // merging.
        pageNumber = 1;
        firstPage = true;

        recyclerView.showProgress();
        loadPage();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (recyclerView == null)
            return;

        // firstPage false makes the callback drop items already shown and append the rest; after
        // page 2, the next request asks for page 3.
        pageNumber++;
        firstPage = false;

        loadPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded makes the recycler setup run once until afterViews clears it.
        if ((recyclerView != null) && (!loaded)) {
            loaded = true;
            setupRecyclerView();
        }
        // Restore the scroll position recorded before the screen was left
        if ((recyclerView != null) && (scrollOffset != 0)) {
            // The offset moves to pendingScroll and is zeroed because the restoring scroll passes
            // through ScrollTrackingListener and is counted again: a saved 300 is applied and
            // scrollOffset goes from 0 back to 300.
            pendingScroll = scrollOffset;
            scrollOffset = 0;

            // The Handler posts to this thread's looper, so the scroll runs 1 ms later, after work
            // already queued there.
            Handler handler = new Handler();
            handler.postDelayed(new ScrollRunnable(this), 1);
        }
    }


    protected void showAddPopup(Object object) {
        // The inflated root is cast to AddAssignmentExamPopUp, so the layout's root must be that
        // view type.
        AddAssignmentExamPopUp content = (AddAssignmentExamPopUp) App.getCurrentActivity().layoutInflater.inflate(R.layout.pop_add_lesson_assignment_exam_activity, null);
        // The plan's start date is passed, or null when there is no plan.
        content.bind(lessonPlan, tabType, object, (lessonPlan != null) ? lessonPlan.getStartDate() : null);
        App.createBottomSheetDialog(this, content, false, false);
    }

    @Override
    public void onExamAssign(String message, List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign parentExam) {
        dismissProgress();

        if (questions != null && !questions.isEmpty()) {
            Bundle args = new Bundle();
            args.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            // The cast requires questions to be an ArrayList, and parentExam must be non-null here
            // since its name is read.
            args.putSerializable("examQuestions", (ArrayList<QuestionsAnswerModel.LmsQuestion>) questions);
            args.putString("Title", parentExam.getName());
            args.putSerializable("EXAM", parentExam);

            // Hiding the list blanks the title until onBackPressed shows it again.
            contentLayout.setVisibility(View.GONE);
            updateTitle();

            Fragment questionsAnswerFragment = new QuestionsAnswerFragment();
            questionsAnswerFragment.setArguments(args);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, questionsAnswerFragment, "questionsAnswerFragment");
            // The back stack entry is what lets onBackPressed return from the questions to the
            // list.
            transaction.addToBackStack((String) null);
            transaction.commit();
        } else {
            String m = TextUtils.isEmpty(message) ? "لا يوجد أسئلة لهذا الإمتحان" : message;
            AppUtils.showAlert(this, "خطأ", m, SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onError(Throwable error) {
        dismissProgress();
        String m = "حدث خطأ, حاول في وقت لاحق ";
        AppUtils.showAlert(this, "خطأ", m, SweetAlertDialog.WARNING_TYPE);
    }
}
