/*
 * Completes TeacherActivityListFragmentBase with view lookup and argument reading through the
 * AndroidAnnotations notifier. onCreate registers this fragment on its own notifier and reads
 * subjectId from the arguments. onViewCreated notifies that notifier, so onViewChanged binds
 * recyclerView and calls the base's afterViews. onDestroyView clears rootView and recyclerView, so
 * the base skips work while no view exists.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class TeacherActivityListFragment extends TeacherActivityListFragmentBase implements BeanHolder, HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  /**
   * Holds beans by class for getBean and putBean; a missing key gives null.
   */
  private final Map<Class<?>, Object> components = new HashMap<>();

  private View rootView;

  public static TeacherActivityListFragmentBuilder builder() {
    return new TeacherActivityListFragmentBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView.
    return rootView == null ? null : (T) rootView.findViewById(id);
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
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this fragment's notifier makes the registration in injectDependencies go to it;
    // the previous notifier is restored afterwards.
    OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(old);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // The fragment's own layout is inflated only when the base class returns no view.
      rootView = inflater.inflate(R.layout.fragment_exam_list_newt, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.rootView = null;
    // With recyclerView null, the base's onRefresh and onMoreAsked return early and onResume skips
    // setup.
    this.recyclerView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Leads to onViewChanged, which looks up the recycler view and calls afterViews.
    injector.notifyViewChanged((HasViews) this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    readArguments();
  }

  private void readArguments() {
    Bundle args = getArguments();
    if (args != null) {
      // Without the key, subjectId keeps its earlier value, which is 0 for a new fragment.
      if (args.containsKey("subjectId")) {
        this.subjectId = args.getInt("subjectId");
      }
    }
  }

  @Override
  public void onViewChanged(HasViews finder) {
    this.recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
    afterViews();
  }

  /**
   * Builder whose setSubjectId stores the argument that readArguments later copies into subjectId;
   * build attaches the arguments to a new fragment.
   */
  public static class TeacherActivityListFragmentBuilder extends FragmentBuilder<TeacherActivityListFragment.TeacherActivityListFragmentBuilder, TeacherActivityListFragmentBase> {
    @Override
    public TeacherActivityListFragmentBase build() {
      TeacherActivityListFragment fragment = new TeacherActivityListFragment();
      fragment.setArguments(args);
      return fragment;
    }

    public TeacherActivityListFragment.TeacherActivityListFragmentBuilder setSubjectId(int subjectId) {
      args.putInt("subjectId", subjectId);
      return this;
    }
  }
}
