/*
 * Wraps ScheduleProjectsFragment with argument reading and view binding for the projects list
 * screen. A builder stores subjectId, lectureClassId and slotStart in a Bundle, and onCreate
 * copies them into the inherited fields. onCreateView keeps the root view and onViewCreated fires
 * the notifier. onViewChanged then looks up the recycler by id and calls initData, so the parent's
 * onResume finds a non-null recyclerView and sets up the list. onDestroyView clears both
 * references.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class ScheduleProjectsArgsFragment extends ScheduleProjectsFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Each with call writes one key into the inherited args Bundle and returns the builder for
   * chaining. build attaches that Bundle to a new instance of this subclass, so callers get the
   * argument-reading behaviour even though the declared return type is the parent.
   */
  public static class ScheduleProjectsFragmentBuilder extends FragmentBuilder<ScheduleProjectsFragmentBuilder, ScheduleProjectsFragment> {

    @Override
    public ScheduleProjectsFragment build() {
      ScheduleProjectsArgsFragment fragment_ = new ScheduleProjectsArgsFragment();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ScheduleProjectsFragmentBuilder withSubjectId(int subjectId) {
      args.putInt("subjectId", subjectId);
      return this;
    }

    public ScheduleProjectsFragmentBuilder withLectureClassId(int lectureClassId) {
      args.putInt("lectureClassId", lectureClassId);
      return this;
    }

    public ScheduleProjectsFragmentBuilder withSlotStart(boolean slotStart) {
      args.putBoolean("slotStart", slotStart);
      return this;
    }
  }

  private View rootView_;

  private final OnViewChangedNotifier viewBinder_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> injectors_ = new HashMap<Class<?>, Object>();

  /**
   * The fragment builder for this class.
   */
  public static ScheduleProjectsFragmentBuilder builder() {
    return new ScheduleProjectsFragmentBuilder();
  }

  /**
   * A field is overwritten only when its key is present, so a missing key keeps the parent's
   * default; for example, lectureClassId stays -1 and slotStart stays false when the builder never
   * set them.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args!= null) {
      if (args.containsKey("subjectId")) {
        this.subjectId = args.getInt("subjectId");
      }
      if (args.containsKey("lectureClassId")) {
        this.lectureClassId = args.getInt("lectureClassId");
      }
      if (args.containsKey("slotStart")) {
        this.slotStart = args.getBoolean("slotStart");
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView has run and after onDestroyView, since both depend on
    // rootView_.
    return rootView_ == null ? null : (T) rootView_.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier the current one so the listener registration in
    // injectArguments lands on viewBinder_. The previous notifier is restored after super.onCreate
    // so no other fragment binds to it.
    OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder_);
    injectArguments(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewBinder);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates the projects list layout only when the parent returns no view.
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView_ == null) {
      rootView_ = inflater.inflate(R.layout.fragment_schedule_project_list, container, false);
    }
    return rootView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing recyclerView lets ScheduleProjectsCallback see null and return early for replies
    // that arrive after the view is gone.
    rootView_ = null;
    recyclerView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged on this fragment, which binds the recycler now that the view exists.
    viewBinder_.notifyViewChanged(this);
  }

  private void injectArguments(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readArguments();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // A plain map lookup, so a class that was never put yields null.
    return (T) injectors_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    injectors_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);

    this.initData();
  }

}
