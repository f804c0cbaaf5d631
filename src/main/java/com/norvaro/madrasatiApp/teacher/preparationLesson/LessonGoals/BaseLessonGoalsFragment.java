/*
 * Shows one list from a lesson plan (lessons, teaching strategies or teaching tools), chosen by
 * tabItemType, and writes the adapter's items back to the hosting LessonItemsTabsActivity whenever
 * the user moves to another tab. initViews runs each time views are bound and clears loaded. The
 * next onResume then builds the recycler once and may post a deferred scroll to pendingPosition.
 * The adapter outlives the view, so a recreated view shows the same item objects and any edits
 * made to them.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseLessonGoalsFragment extends BaseFragment {


    TLessonPlan lessonPlan;
    LessonItemsTabsActivity.TabItemType tabItemType;

    public SuperRecyclerView recyclerView;

    private List<TUnit> units;
    BindingAdapter adapter;
    public TextView goalsText;
    List<TGoals> goals;


    SessionPrefs appHelper;

    public void initViews() {
        appHelper = new SessionPrefs(App.appContext);
        // Cleared here so the first onResume after a fresh view binding runs setupRecyclerView
        // against the new SuperRecyclerView.
        loaded = false;
        goalsText.setVisibility(View.GONE);
        if (tabItemType == LessonItemsTabsActivity.TabItemType.GOALS) {
            goalsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the adapter's current items in the activity slot that matches this tab, then
     * advances. The items are saved before the tab changes. If the host is not a
     * LessonItemsTabsActivity, nothing happens.
     */
    protected void nextBtn() {
        if (getActivity() instanceof LessonItemsTabsActivity) {
            switch (tabItemType) {
                case GOALS:
                    ((LessonItemsTabsActivity) getActivity()).setGoals(adapter.getItems());
                    break;
                case TEACHING_STRATEGIES:
                    ((LessonItemsTabsActivity) getActivity()).setStrategies(adapter.getItems());
                    break;

                case TEACHING_TOOLS:
                    ((LessonItemsTabsActivity) getActivity()).setTeachingTools(adapter.getItems());
                    break;

            }
            ((LessonItemsTabsActivity) getActivity()).goToNextTab();
        }
    }

    /**
     * Same save step as nextBtn, then moves back a tab, so edits survive navigation in either
     * direction.
     */
    protected void previousBtn() {

        if (getActivity() instanceof LessonItemsTabsActivity) {
            switch (tabItemType) {
                case GOALS:
                    ((LessonItemsTabsActivity) getActivity()).setGoals(adapter.getItems());
                    break;
                case TEACHING_STRATEGIES:
                    ((LessonItemsTabsActivity) getActivity()).setStrategies(adapter.getItems());
                    break;

                case TEACHING_TOOLS:
                    ((LessonItemsTabsActivity) getActivity()).setTeachingTools(adapter.getItems());
                    break;

            }
            ((LessonItemsTabsActivity) getActivity()).goToPreviousTab();
        }
    }


    private void setupRecyclerView() {
        // True only when no adapter exists yet. A rebuilt view reuses the old adapter and its item
        // list instead of reloading from lessonPlan.
        boolean init = adapter == null;

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);


        if (init) {
            if (lessonPlan != null) {
                switch (tabItemType) {
                    case GOALS:
                        units = lessonPlan.getLessons();
                        break;
                    case TEACHING_STRATEGIES:
                        goals = lessonPlan.getStrategies();
                        break;

                    case TEACHING_TOOLS:
                        goals = lessonPlan.getTeachingTools();
                        break;
                }
            }
            // With no lessonPlan, or on the GOALS tab where only units is filled, goals falls back
            // to an empty list so the adapter never gets null.
            if (goals==null)
                goals = new ArrayList<>();

            // Example: on the GOALS tab with 3 lessons, the expandable layout shows those 3 units.
            // On GOALS with 0 lessons, or on any other tab where units stays null, the plain goals
            // layout is used over goals.
            if (units != null && !units.isEmpty()) {
                adapter = new BindingAdapter(R.layout.row_preparelesson_goals_expandable, units, recyclerView.getRecyclerView());
            } else {
                adapter = new BindingAdapter(R.layout.row_select_lesson_goals_list, goals, recyclerView.getRecyclerView());
            }
        }
        recyclerView.setAdapter(adapter);
        // Gives rows a reference to this fragment. GoalRowView uses it to decide whether it runs
        // in read-only mode.
        adapter.setItemListener(this);

        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollOffsetListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The setup runs only on the first resume after views are bound. Later resumes keep the
        // existing list and return.
        if (recyclerView != null && !loaded) {
            loaded = true;

            setupRecyclerView();
        } else {
            // same view as before the pause: the list has kept its position
            return;
        }

        if (recyclerView != null) {
            // Zero means no scroll was requested.
            if (pendingPosition == 0) {
                return;
            }
            // The request is moved to scrollPosition and cleared, so a given request is used once.
            scrollPosition = pendingPosition;
            pendingPosition = 0;
            // Posted on the current thread's looper, so the scroll runs after onResume returns
            // rather than inside it.
            new Handler().postDelayed(new ScrollRunnable(this), 1);
        }

    }

    /**
     * A list position to scroll to once the recycler is built; 0 means none.
     */
    int pendingPosition = 0;
    /**
     * Guards onResume so setupRecyclerView runs once per view binding.
     */
    boolean loaded;
    int scrollPosition = 0;
}
