/*
 * Subclass that wires up StudentReportFragment. onCreate() registers it for view changes, reads
 * the "SubjectId" argument and gets a LayoutInflater. onCreateView() keeps the root view.
 * onViewCreated() sends a notification, so onViewChanged() finds the four views by id and calls
 * init(), which starts the first request. onDestroyView() clears the root view and those four
 * views, so replies that arrive late see a null recyclerView. The nested builder writes the same
 * argument key and builds this subclass.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class StudentReportFragmentInjector extends StudentReportFragment implements BeanHolder, HasViews, OnViewChangedListener {
  private View rootView;

  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

  public static StudentReportFragmentBuilder builder() {
    return new StudentReportFragmentBuilder();
  }

  private void readArguments() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey("SubjectId")) {
        subjectId = args_.getInt("SubjectId");
      }
    }
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // This is null before onCreateView() and after onDestroyView(), so any lookup at those times
    // gives a null view.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This fragment's notifier is current only while inject() runs, so the registration goes to
    // it; the previous notifier is then restored.
    OnViewChangedNotifier pop = OnViewChangedNotifier.replaceNotifier(injector);
    inject(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(pop);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // If the superclass returns no view, the layout is inflated here instead.
      rootView = inflater.inflate(R.layout.activity_student_report_and_statistics, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    toolbar = null;
    titleView = null;
    recyclerView = null;
    contentFrame = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This calls onViewChanged() on this fragment, so the views are assigned before init() uses
    // them.
    injector.notifyViewChanged((HasViews) this);
  }

  private void inject(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    readArguments();
    mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Gives null for a class that was never put. putBean() replaces any earlier value for the same
    // class.
    return (T) components.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    toolbar = (RelativeLayout) finder.internalFindViewById(R.id.toolbar);
    titleView = (TextView) finder.internalFindViewById(R.id.tv_title);
    recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
    contentFrame = (FrameLayout) finder.internalFindViewById(R.id.content_frame);
    // This runs after every view lookup, so each new view restarts paging from page 1 and sends a
    // fresh request.
    init();
  }

  public static class StudentReportFragmentBuilder extends FragmentBuilder<StudentReportFragmentBuilder, StudentReportFragment> {
    public StudentReportFragment build() {
      StudentReportFragmentInjector fragmentInjector = new StudentReportFragmentInjector();
      fragmentInjector.setArguments(args);
      return fragmentInjector;
    }

    public StudentReportFragmentBuilder subjectId(int subjectId) {
      // The key must match the one readArguments() looks up.
      args.putInt("SubjectId", subjectId);
      return this;
    }
  }
}
