/*
 * Drives a paged, selectable list of learning resources for a lesson plan and returns the chosen
 * ones to the caller. SelectLessonLearningResourcesListActivity_ fills in the views and extras and
 * then calls initialize, which either shows a lesson spinner or starts the first fetch; onResume
 * builds the adapter the first time. fetchResources turns the lesson plan, selected lesson and
 * page number into request parameters, and ResourcesCallback writes the results back into this
 * class's fields. Selections live in selectedResources across lessons and pages:
 * collectSelectedResources copies flags out of the adapter and markSelected puts them back onto
 * fetched items.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.SelectLessonLearningResources;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.models.DaySchedule;
import com.norvaro.madrasatiApp.student.utils.CustomSpinner;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonLearningResources.model.TLectureLearningResources;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.TUnitSpinnerAdapter;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLessonLearningResourcesBase extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    public TextView titleText;
    public SuperRecyclerView recyclerView;
    public FrameLayout mainLayout;
    public Button addButton;
    public FrameLayout spinnerContainer;
    public CustomSpinner lessonSpinner;
    TLessonPlan lessonPlan;

    DaySchedule daySchedule;
    String oldLectureListIds;
    /**
     * Resources chosen so far, seeded from the caller's extra and matched by equals;
     * submitSelection sends this list back.
     */
    ArrayList<Object> selectedResources;
    List items;
    BindingAdapter resourcesAdapter;
    SessionPrefs dialogHelper;
    /**
     * Set once setupRecyclerView has run from onResume and cleared only by initialize, so the list
     * is wired once per initialize rather than on every resume.
     */
    boolean loading;
    /**
     * Page to request next and whether its result replaces the list; refresh and a lesson change
     * reset these to 1 and true, and onMoreAsked advances them.
     */
    int pageNumber = 1;
    boolean firstPage = true;
    // Vertical distance scrolled since the last restore
    int scrolledDistance = 0;
    // Offset to scroll back to after resuming
    int lastScrollDelta = 0;
    /**
     * Sent as lessonId; -1 means no lesson is chosen, as with the spinner placeholder.
     */
    int selectedLessonId = -1;

    /**
     * The adapter and its backing items list are built only when none exists, so a later call
     * keeps items already loaded.
     */
    private void setupRecyclerView() {
        boolean isNew = false;
        if (resourcesAdapter == null) {
            isNew = true;
        }
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        if (isNew) {
            items = new ArrayList<>();
            resourcesAdapter = new BindingAdapter(R.layout.row_lesson_learning_resources_list, items, recyclerView.getRecyclerView());
        }
        recyclerView.setAdapter(resourcesAdapter);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollTracker(this));
        if (resourcesAdapter.getItems().isEmpty()) {
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }

    }


    private void setupLessonSpinner() {
        // With more than one selected lesson the user must pick one before anything loads; with
        // exactly one it is used directly; otherwise the fetch runs with selectedLessonId left at
        // -1.
        if (lessonPlan.getSelectedLessons() != null && lessonPlan.getSelectedLessons().size() > 1) {
            spinnerContainer.setVisibility(View.VISIBLE);
            final List lessons = lessonPlan.getSelectedLessons();
            // Inserts a placeholder with id -1 at index 0 of the list getSelectedLessons returned,
            // so spinner position 0 means no lesson and real lessons start at 1.
            lessons.add(0, new TUnit(-1, "اختر الدرس "));
            new TUnitSpinnerAdapter(this, lessons, lessonSpinner);
            lessonSpinner.setOnItemSelectedListener(new UnitSelectListener(this, lessons));

        } else if (lessonPlan.getSelectedLessons() != null && lessonPlan.getSelectedLessons().size() == 1) {
            selectedLessonId = lessonPlan.getSelectedLessons().get(0).getId();
            recyclerView.showProgress();

            fetchResources();
        } else {
            recyclerView.showProgress();

            fetchResources();
        }
    }

    /**
     * Every request carries pageNumber plus lessonId, childOfSubject, treeId and selectedUnitId,
     * with -1 filling any the branches below leave unset, as happens when lessonPlan is null.
     */
    final void fetchResources() {
        Map map = new HashMap();

        map.put("pageNumber", "" + pageNumber);
        if (daySchedule != null)
            map.put("schoolId_Enc", daySchedule.getSchoolId_Enc());
        if (lessonPlan != null) {
            map.put("selectedUnitId", "" + lessonPlan.getSubjectId());
            // No selected trees sends the subject id as treeId; one sends its id as both
            // childOfSubject and treeId; two or more send the first as childOfSubject and the
            // second as treeId, so trees 5 and 9 with lesson 12 give childOfSubject 5, treeId 9,
            // lessonId 12.
            if (lessonPlan.getSelectedTrees() == null || lessonPlan.getSelectedTrees().isEmpty()) {
                map.put("lessonId", "" + selectedLessonId);
                map.put("childOfSubject", "-1");
                map.put("treeId", "" + lessonPlan.getSubjectId());
            } else {
                if (lessonPlan.getSelectedTrees().size() == 1) {
                    map.put("lessonId", "" + selectedLessonId);
                    map.put("childOfSubject", "" + lessonPlan.getSelectedTrees().get(0).getSelectedId());
                    map.put("treeId", "" + lessonPlan.getSelectedTrees().get(0).getSelectedId());

                } else if (lessonPlan.getSelectedTrees().size() >= 2) {
                    map.put("childOfSubject", "" + lessonPlan.getSelectedTrees().get(0).getSelectedId());
                    map.put("lessonId", "" + selectedLessonId);
                    map.put("treeId", "" + lessonPlan.getSelectedTrees().get(1).getSelectedId());
                }
            }
        }
        if (!map.containsKey("lessonId"))
            map.put("lessonId", "-1");

        if (!map.containsKey("childOfSubject"))
            map.put("childOfSubject", "-1");
        if (!map.containsKey("treeId"))
            map.put("treeId", "-1");
        if (!map.containsKey("selectedUnitId"))
            map.put("selectedUnitId", "-1");

        map.put("searchInput", "");
        map.put("lectureActivitiesList", "");

        requestLessons(map);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mainLayout.setVisibility(View.VISIBLE);

        updateTitle();
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        if (recyclerView != null && !loading) {
            loading = true;
            setupRecyclerView();
        }
        // If the list was scrolled since the last resume, the total moves into lastScrollDelta and
        // is zeroed, and ScrollOffsetRunnable applies it from a Handler post 1 ms later instead of
        // inside onResume.
        if (recyclerView == null || scrolledDistance == 0) {
            return;
        } else {
            lastScrollDelta = scrolledDistance;
            scrolledDistance = 0;
            new Handler().postDelayed(new ScrollOffsetRunnable(this), 1);
        }
    }


    // Returns the selected resources to the calling screen
    protected void submitSelection() {
        // Adapter flags are synced first so the result reflects the latest taps, including
        // resources picked under other lessons.
        collectSelectedResources();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("listData", selectedResources);
        setResult(RESULT_OK, returnIntent);
        finish();
    }


    /**
     * Runs once views are bound; the page reset happens only while no adapter exists, so a
     * re-initialize with a live adapter keeps its paging position.
     */
    public void initialize() {
        dialogHelper = new SessionPrefs(App.appContext);
        loading = false;
        if (resourcesAdapter == null) {
            pageNumber = 1;
            firstPage = true;
        }
        addButton.setVisibility(View.VISIBLE);
        updateTitle();
        setupLessonSpinner();
    }

    protected void handleBackPressed() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        if (recyclerView == null) {
            return;
        }
        pageNumber = 1;
        firstPage = true;
        recyclerView.showProgress();
        fetchResources();
    }

    @Override
    public void onMoreAsked(int itemsCount, int totalItems, int maxLastVisiblePosition) {
        if (recyclerView == null) {
            return;
        }
        pageNumber = pageNumber + 1;
        firstPage = false;
        fetchResources();
    }


    public void updateTitle() {
        if (mainLayout.getVisibility() != View.VISIBLE) {
            titleText.setText("");
        } else {
            titleText.setText("بنك الإثراءات");
        }
    }


    /**
     * Selected items not yet kept are added and deselected kept items removed, matching by equals;
     * kept resources not in the adapter are left alone, so picks from another lesson survive.
     */
    void collectSelectedResources() {
        if (selectedResources == null)
            selectedResources = new ArrayList<Object>();
        for (TLectureLearningResources data : (List<TLectureLearningResources>) resourcesAdapter.getItems()) {
            if (data.isSelected() && !selectedResources.contains(data)) {
                selectedResources.add(data);
            } else if (!data.isSelected() && selectedResources.contains(data))
                selectedResources.remove(data);

        }
    }

    private void requestLessons(Map<String, String> map) {
        ApiClient.getSecondaryClient().create(ApiService.class).getActivitiesList(map).enqueue(new ResourcesCallback(this));
    }

    /**
     * Sets the flag on fetched items equal to a kept resource and returns the same list object; it
     * never clears a flag.
     */
    List<TLectureLearningResources> markSelected(List<TLectureLearningResources> list) {
        if (selectedResources != null && !selectedResources.isEmpty()) {
            for (TLectureLearningResources lessonLearningResources : list) {
                if (selectedResources.contains(lessonLearningResources)) {
                    lessonLearningResources.setSelected(true);
                }
            }
        }
        return list;
    }

}
