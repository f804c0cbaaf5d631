/*
 * Wires the class room list fragment's views at run time. onCreate registers the fragment as a
 * view-change listener, and onCreateView keeps or inflates the root view. onViewCreated then fires
 * the notifier, so onViewChanged can look up the recycler and container inside rootView and call
 * initViews. onDestroyView drops those references, and the builder hands out this subclass with
 * its arguments set.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment whose views are bound in code: internalFindViewById(int) looks ids up in rootView, and onViewChanged(HasViews) assigns the
 * fields once the view exists. The builder always returns this subclass.
 */
public final class ClassRoomListFragment2 extends ClassRoomListFragment implements BeanHolder, HasViews, OnViewChangedListener {

  private View rootView;

  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

  /**
   * Creates the builder for the {@link ClassRoomListFragment} fragment.
   */
  public static FragmentBuilder builder() {
    return new FragmentBuilder();
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, so lookups outside the view's
    // lifetime yield null rather than throwing.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // viewInjector is the current notifier only while setupInjection registers this fragment, and
    // the previous notifier is put back afterwards, so the registration lands on this fragment's
    // own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
    setupInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Inflated without attaching to container, since the view returned from onCreateView is
      // added by the fragment manager.
      rootView = inflater.inflate(R.layout.fragment_school_schedule_class_room_list, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing rootView makes internalFindViewById return null, and clearing recyclerView and
    // container keeps the old hierarchy unreachable once the view is gone.
    this.rootView = null;
    this.recyclerView = null;
    this.container = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires only after rootView has been set in onCreateView, which is what lets onViewChanged
    // find the views.
    viewInjector.notifyViewChanged((HasViews) this);
  }

  private void setupInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) components.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    this.recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
    this.container = (LinearLayout) finder.internalFindViewById(R.id.ll_main);
    this.initViews();
  }

  public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder, ClassRoomListFragment> {

    public ClassRoomListFragment build() {
      ClassRoomListFragment fragment = new ClassRoomListFragment2();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
