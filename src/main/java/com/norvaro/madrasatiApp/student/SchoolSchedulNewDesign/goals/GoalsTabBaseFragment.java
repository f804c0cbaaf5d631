/*
 * Holds the shared logic for the goals, strategies and tools tabs of a lesson plan. bindTabView
 * sets the title visibility for the tab type and then calls setupList. setupList picks the plan's
 * lessons, strategies or tools and builds a BindingAdapter, using an expandable row layout when
 * lesson units exist and a flat list otherwise. The next and previous handlers copy the adapter's
 * items back into a hosting LessonItemsTabsActivity before asking it to change tabs, so edits made
 * in the list reach the activity.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonGoals.model.TGoals;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TUnit;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs.LessonItemsTabsActivity;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.BindingAdapter;

public class GoalsTabBaseFragment extends BaseFragment {

	SchoolScheduleDetailsTabsFragment.TabItemType tabItemType;
	public TextView titleView;
	TLessonPlan lessonPlan;
	public SuperRecyclerView recycler;

	/**
	 * Only one of these lists is assigned per tab type, and neither is reset between setups.
	 */
	List<TGoals> goals;
	List<TUnit> units;
	BindingAdapter adapter;
	SessionPrefs presenter;
	public GoalsTabBaseFragment() {
	}


	private void setupList() {
		recycler.getRecyclerView().setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
		recycler.getRecyclerView().setLayoutManager(mLayoutManager);

		// A null plan skips the selection, so the adapter then falls back to the goals list.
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
		// Guarantees a non-null list for the flat adapter; for example, a GOALS tab with no
		// lessons on its first setup ends with an empty list and a hidden title.
		if (goals == null) {
			goals = new ArrayList<>();
		}
		// Units are shown as expandable rows when present, otherwise the flat list
		if (units != null && !units.isEmpty()) {
			adapter = new BindingAdapter(R.layout.row_preparelesson_goals_expandable,
					units,
					recycler.getRecyclerView());
		} else {
			adapter = new BindingAdapter(R.layout.row_select_lesson_goals_list,
					goals,
					recycler.getRecyclerView());
		}
		adapter.setItemListener(this);
		// The title is shown again only for a GOALS tab with items; other tab types keep the
		// hidden state that bindTabView left.
		if (adapter.getItems().isEmpty()) {
			titleView.setVisibility(View.GONE);
		} else {
			if (tabItemType == SchoolScheduleDetailsTabsFragment.TabItemType.GOALS)
				titleView.setVisibility(View.VISIBLE);
		}
		recycler.setAdapter(adapter);
		recycler.setupMoreListener(null, 1);
		recycler.setRefreshingColorResources(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		recycler.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
		recycler.getRecyclerView().setVerticalScrollBarEnabled(false);
		recycler.getRecyclerView().setHorizontalScrollBarEnabled(false);

	}

	public void bindTabView() {
		presenter = new SessionPrefs(App.appContext);
		// The title is hidden first so that only GOALS ends up visible, before setupList adjusts
		// it again by item count.
		titleView.setVisibility(View.GONE);
		if (tabItemType == SchoolScheduleDetailsTabsFragment.TabItemType.GOALS) {
			titleView.setVisibility(View.VISIBLE);
		}
		setupList();
	}

	/**
	 * Saves the adapter's current items into the host through the setter for this tab type, then
	 * advances; nothing happens when the host is not a LessonItemsTabsActivity.
	 */
	protected void onNextClicked() {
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
	 * Mirrors onNextClicked, saving the same items under the same setter before moving back one
	 * tab.
	 */
	protected void onPreviousClicked() {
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
}
