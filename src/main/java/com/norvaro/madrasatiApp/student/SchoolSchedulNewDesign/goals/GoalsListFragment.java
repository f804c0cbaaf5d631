/*
 * Concrete goals fragment that supplies GoalsTabBaseFragment with its layout, arguments and button
 * wiring through the AndroidAnnotations view-change API. builder() packs the lesson plan and tab
 * type into the arguments bundle, and onCreate reads them back while this fragment's notifier is
 * installed. After onCreateView returns the goals list layout, onViewCreated triggers
 * onViewChanged. That method finds the title and recycler, attaches the next and previous click
 * listeners when those buttons exist, and then calls bindTabView. onDestroyView clears the view
 * fields until the next view pass.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.goals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoalsListFragment extends GoalsTabBaseFragment
		implements BeanHolder, HasViews, OnViewChangedListener {

	public GoalsListFragment() {
	}

	/**
	 * Chain withLessonPlan and withTabItemType on the returned builder, then call build().
	 */
	public static GoalsListFragment.FragmentBuilder builder() {
		return new GoalsListFragment.FragmentBuilder();
	}

	private View rootView;
	private final OnViewChangedNotifier viewDelegate = new OnViewChangedNotifier();
	/**
	 * Stores at most one object per class key for BeanHolder; putBean with an existing key
	 * replaces the earlier value.
	 */
	private final Map<Class<?>, Object> componentsByType = new HashMap<Class<?>, Object>();


	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Yields null whenever no root view is held, such as after onDestroyView.
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	/**
	 * A key that is absent leaves its field untouched, and a null bundle skips reading altogether.
	 */
	private void readArguments() {
		final Bundle args = getArguments();
		if (args == null) {
			return;
		}

		{
			final String key = "lessonPlan";
			if (args.containsKey(key)) {
				this.lessonPlan = (TLessonPlan) args.getSerializable(key);
			}
		}

		{
			final String key = "tabItemType";
			if (args.containsKey(key)) {
				this.tabItemType = (SchoolScheduleDetailsTabsFragment.TabItemType) args.getSerializable(key);
			}
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Installing viewDelegate before injectArguments routes the listener registration to this
		// fragment; restoring previousDelegate afterwards leaves the global notifier as it was.
		OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(this.viewDelegate);
		injectArguments(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousDelegate);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The goals layout is inflated only when the superclass provides no view of its own.
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.fragment_lesson_schedule_goals_list, container, false);
		}
		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so the destroyed view hierarchy is not held. onViewChanged(viewFinder) assigns them again.
		rootView = null;
		titleView = null;
		recycler = null;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cast selects the instance overload
		this.viewDelegate.notifyViewChanged((HasViews) this);
	}

	private void injectArguments(final Bundle savedInstanceState) {
		// The cast selects the listener registration overload
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		readArguments();
	}

	@Override
	public <T> T getBean(Class<T> key) {
		return (T) componentsByType.get(key);
	}

	@Override
	public <T> void putBean(Class<T> key, T value) {
		componentsByType.put(key, value);
	}

	@Override
	public void onViewChanged(final HasViews viewFinder) {
		this.titleView = (android.widget.TextView) viewFinder.internalFindViewById(R.id.tvGoals);
		this.recycler = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
		// Both buttons are optional in the layout, so a click listener is attached only to a
		// button that is found.
		View nextBtn = viewFinder.internalFindViewById(R.id.nextBtn);
		View previousBtn = viewFinder.internalFindViewById(R.id.previousBtn);
		if (nextBtn != null) {
			nextBtn.setOnClickListener(new NextButtonClickListener(this));
		}
		if (previousBtn != null) {
			previousBtn.setOnClickListener(new PreviousButtonClickListener(this));
		}
		// Runs last, after titleView and recycler are assigned, because bindTabView and setupList
		// use both.
		bindTabView();
	}

	public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, GoalsTabBaseFragment> {
		@Override
		public GoalsTabBaseFragment build() {
			final GoalsListFragment fragment = new GoalsListFragment();
			// The builder's bundle becomes the fragment arguments, which readArguments later reads
			// back during onCreate.
			fragment.setArguments(args);
			return fragment;
		}

		public GoalsListFragment.FragmentBuilder withLessonPlan(final TLessonPlan lessonPlan) {
			args.putSerializable("lessonPlan", lessonPlan);
			return this;
		}

		public GoalsListFragment.FragmentBuilder withTabItemType(final SchoolScheduleDetailsTabsFragment.TabItemType tabItemType) {
			args.putSerializable("tabItemType", tabItemType);
			return this;
		}
	}
}
