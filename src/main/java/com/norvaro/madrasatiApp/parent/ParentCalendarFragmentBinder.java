/*
 * Subclass of ParentCalendarFragment that inflates its layout, reads the ClassRoomId argument and
 * binds its view fields. onCreate registers this fragment as a view listener inside its own
 * notifier scope and reads the arguments. onViewCreated then fires onViewChanged, which finds the
 * views in rootView and calls initialize before onResume runs, and onDestroyView clears the view
 * fields again.
 */
package com.norvaro.madrasatiApp.parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParentCalendarFragmentBinder extends ParentCalendarFragment implements BeanHolder, HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injectionScope = new OnViewChangedNotifier();
  /**
   * Holds objects given to putBean, keyed by class; getBean returns null for a key never put.
   */
  private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

  /** Gets a fragment builder for {@linkplain ParentCalendarFragment}. */
  public static ParentCalendarFragmentBuilder builder() {
    return new ParentCalendarFragmentBuilder();
  }

  private View rootView;

  private void readArguments() {
    Bundle arguments = getArguments();
    if (arguments == null) {
      return;
    }
    if (arguments.containsKey("ClassRoomId")) {
      classRoomId = arguments.getInt("ClassRoomId");
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView, when no root view is held.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The previous notifier is restored after super.onCreate, so the listener registered in inject
    // belongs only to this fragment's scope.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(injectionScope);
    inject(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The fragment's layout is inflated only when the superclass supplies no view.
    rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
    if (rootView == null) {
      rootView = layoutInflater.inflate(R.layout.fragment_parent_calender, viewGroup, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // With these null, showDayEvents and onError return early and onResume skips its setup.
    recyclerView = null;
    monthName = null;
    dayName = null;
    weekCalendar = null;
    emptyView = null;
    progressBar = null;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    injectionScope.notifyViewChanged((HasViews) this);
  }

  private void inject(Bundle bundle) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    readArguments();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) componentCache.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    componentCache.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    recyclerView = finder.internalFindViewById(R.id.rlv_school_schedule);
    monthName = finder.internalFindViewById(R.id.month_name);
    dayName = finder.internalFindViewById(R.id.day_name);
    weekCalendar = finder.internalFindViewById(R.id.weekCalendarParent);
    emptyView = finder.internalFindViewById(R.id.ll_empty_view);
    progressBar = finder.internalFindViewById(R.id.progress_bar);
    // Runs after every view is found, so the next onResume sees dataLoaded false and sets them up.
    initialize();
  }

  public static class ParentCalendarFragmentBuilder extends FragmentBuilder<ParentCalendarFragmentBuilder, ParentCalendarFragment> {
    @Override public ParentCalendarFragment build() {
      // Building this subclass is what makes the arguments get read and the views bound.
      ParentCalendarFragment fragment = new ParentCalendarFragmentBinder();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
