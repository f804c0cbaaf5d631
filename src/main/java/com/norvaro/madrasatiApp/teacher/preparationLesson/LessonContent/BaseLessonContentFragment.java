/*
 * Keeps the list state for a lesson's content screen: the lesson plan's units, one adapter that
 * outlives view recreation, the selection-mode flag and a running vertical scroll offset. The
 * subclass's onViewChanged calls showButtonLayout, which clears loaded. The next onResume then
 * attaches the existing adapter to the new RecyclerView and replays the saved offset through
 * AutoScrollRunnable. Next and previous hand the adapter's items to LessonItemsTabsActivity before
 * the tab changes.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseLessonContentFragment extends BaseFragment {
    public SuperRecyclerView recycler;
    /**
     * True once setupRecycler has run for the current view; showButtonLayout sets it back to
     * false.
     */
    boolean loaded;
    public LinearLayout buttonLayout;
    SessionPrefs loader;
    TLessonPlan lessonPlan;
    boolean showDetailsOnly;

    List<TUnit> units;
    BindingAdapter adapter;
    /**
     * Net pixels scrolled down since it was last reset, summed from every dy that
     * ScrollTrackingListener reports.
     */
    int scrollOffset = 0;
    int pendingScrollBy = 0;

    private void setupRecycler() {
        // The adapter and its units survive view recreation, so only the first call builds them.
        // Later calls attach the same adapter, which keeps the item order and the selection flags
        // stored in the items.
        boolean needBindAdapter = (adapter == null);
        recycler.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recycler.getRecyclerView().setLayoutManager(llm);
        if (needBindAdapter) {
            if (lessonPlan != null) {
                units = lessonPlan.getLessons();
            }
            // A missing plan, or a plan with no lessons list, gives an empty list, so the adapter
            // never receives null.
            if (units == null) {
                units = new ArrayList<>();
            }
            adapter = new BindingAdapter(
                    R.layout.row_preparelesson_goals_expandable, units,
                    recycler.getRecyclerView());
        }
        adapter.setItemListener(this);
        recycler.setAdapter(adapter);
        recycler.setupMoreListener(null, 1);
        recycler.setRefreshingColorResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        recycler.getRecyclerView().addOnScrollListener(
                new PauseOnScrollListener(true, true));
        recycler.getRecyclerView().setVerticalScrollBarEnabled(false);
        recycler.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // Each new RecyclerView gets its own tracker, and every tracker adds to the same
        // scrollOffset field.
        recycler.getRecyclerView().addOnScrollListener(new ScrollTrackingListener(this));
    }

    public void showButtonLayout() {
        loader = new SessionPrefs(App.appContext);
        loaded = false;
        if (showDetailsOnly) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void openNextLesson() {
        // Only a LessonItemsTabsActivity host reacts; it receives the current items, with their
        // selection flags, before the tab changes.
        if (getActivity() instanceof LessonItemsTabsActivity) {
            ((LessonItemsTabsActivity) getActivity()).setActivities(adapter.getItems());
            ((LessonItemsTabsActivity) getActivity()).goToNextTab();
        }
    }

    protected void openPreviousLesson() {
        if (getActivity() instanceof LessonItemsTabsActivity) {
            ((LessonItemsTabsActivity) getActivity()).setActivities(adapter.getItems());
            ((LessonItemsTabsActivity) getActivity()).goToPreviousTab();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recycler != null) {
            if (!loaded) {
                loaded = true;
                // running for first time
                setupRecycler();
            } else {
                // same view as before the pause: the list has kept its position
                return;
            }
        }
        if (recycler != null) {
            if (scrollOffset == 0)
                return;
            // restore the scroll position tracked before leaving the screen
            pendingScrollBy = scrollOffset;
            // Clearing the offset before the delayed scroll matters, because that scroll fires
            // onScrolled, which adds the distance back. With 300 saved: the field is reset to 0,
            // the list scrolls 300, and the tracker adds 300. The field ends at 300 rather than
            // 600.
            scrollOffset = 0;
            new Handler().postDelayed(new AutoScrollRunnable(this), 1);
        }
    }

}
