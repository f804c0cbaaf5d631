/*
 * Concrete fragment that connects EnrichmentTabBaseFragment to its layout and arguments through
 * the AndroidAnnotations view-change API. Callers create it with builder(), which stores the
 * lesson plan and tab type as serializable arguments. onCreate reads those arguments back into the
 * inherited fields while this fragment's own OnViewChangedNotifier is installed. onCreateView
 * supplies the enrichment list layout, and onViewCreated then fires onViewChanged, which looks up
 * the recycler, card and two text views before calling bindTabView to fill them. onDestroyView
 * drops the view references, so the next view pass must assign them again.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.enrichment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.SchoolScheduleDetailsTabsFragment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnrichmentListFragment extends EnrichmentTabBaseFragment
		implements BeanHolder, HasViews, OnViewChangedListener {
	public EnrichmentListFragment() {
	}

	/**
	 * Entry point for creating instances: chain withLessonPlan and withTabItemType, then call
	 * build().
	 */
	public static EnrichmentListFragment.FragmentBuilder builder() {
		return new EnrichmentListFragment.FragmentBuilder();
	}

	private View rootView;
	private final OnViewChangedNotifier viewDelegate = new OnViewChangedNotifier();
	/**
	 * Backs the BeanHolder contract with one stored object per class key, so a later putBean for
	 * the same class replaces the earlier value.
	 */
	private final Map<Class<?>, Object> componentsByType = new HashMap<Class<?>, Object>();


	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView or after onDestroyView, so a lookup made at those times
		// gives null views.
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	/**
	 * Each key is checked on its own, so a missing key leaves the matching field at its current
	 * value instead of overwriting it with null.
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
		// Installing viewDelegate first makes the listener registration inside injectArguments
		// attach to this fragment's notifier; the previous notifier is put back afterwards so the
		// global one is restored.
		OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(this.viewDelegate);
		injectArguments(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousDelegate);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// A layout from the superclass takes precedence; the enrichment list layout is inflated
		// only when super returns null.
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (this.rootView == null) {
			this.rootView = inflater.inflate(R.layout.fragment_lesson_schedule_enrichment_list, container, false);
		}
		return this.rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// These are cleared so the fragment keeps no reference to the destroyed view hierarchy.
		// They are set again by onViewChanged(viewFinder) on the next view.
		rootView = null;
		recycler = null;
		cardView = null;
		title = null;
		body = null;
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
		// The views are found by id in the current root view, and bindTabView uses them straight
		// away, so these ids must exist in the inflated layout.
		this.recycler = (com.malinskiy.superrecyclerview.SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
		this.cardView = (androidx.cardview.widget.CardView) viewFinder.internalFindViewById(R.id.card_view);
		this.title = (TextView) viewFinder.internalFindViewById(R.id.tvTitle);
		this.body = (TextView) viewFinder.internalFindViewById(R.id.tvBody);

		bindTabView();
	}

	public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, EnrichmentTabBaseFragment> {
		@Override
		public EnrichmentTabBaseFragment build() {
			final EnrichmentListFragment fragment = new EnrichmentListFragment();
			// Storing the values in the arguments bundle is what lets readArguments recover them,
			// including when the framework recreates the fragment.
			fragment.setArguments(args);
			return fragment;
		}

		public EnrichmentListFragment.FragmentBuilder withLessonPlan(final TLessonPlan lessonPlan) {
			args.putSerializable("lessonPlan", lessonPlan);
			return this;
		}

		public EnrichmentListFragment.FragmentBuilder withTabItemType(final SchoolScheduleDetailsTabsFragment.TabItemType tabItemType) {
			args.putSerializable("tabItemType", tabItemType);
			return this;
		}
	}
}
