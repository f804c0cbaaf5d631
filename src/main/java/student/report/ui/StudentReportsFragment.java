/*
 * Concrete report screen that binds ReportFragment's views through the AndroidAnnotations
 * view-finding interfaces. The builder creates it, and onCreate registers it on its own notifier.
 * onViewCreated fires that notifier, and onViewChanged looks up every view, wires the
 * student_degree click, then calls init, which sizes the layout and requests the report.
 * onDestroyView nulls the views again, which makes a late showReport return early.
 */
package student.report.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.bean.BeanHolder;

public final class StudentReportsFragment extends ReportFragment
    implements BeanHolder, HasViews, OnViewChangedListener {
  /**
   * Notifier owned by this instance; only this fragment is registered on it, in onCreate.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  /**
   * Objects stored by putBean and read back by getBean, keyed by class; a missing key yields null.
   */
  private final Map<Class<?>, Object> extras = new HashMap<Class<?>, Object>();

  private View rootView;

  /**
   * Returns a fresh builder whose build() makes a StudentReportsFragment.
   */
  public static ReportsFragmentBuilder builder() {
    return new ReportsFragmentBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, when no root view is held.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier current while registering, then restores the previous one so
    // other fragments are unaffected.
    OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(injector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent's view is kept if it returns one. Otherwise the report layout is inflated without
    // being attached, because the fragment manager attaches it.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_student_reports, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
      mySwipeRefreshLayout = null;
      nameView = null;
      // Clearing topPanel is what stops showReport from touching released views when a reply
      // arrives late.
      topPanel = null;
      ll_main = null;
      ll_row1 = null;
      ll_row2 = null;
      progress_bar = null;
      tv_order_in_classroom = null;
      tv_order_in_school = null;
      tv_order_in_schools = null;
      progress_bar_evaluation_stage = null;
      progress_bar_evaluation_chapter = null;
      progress_bar_evaluation_objectives_achieved = null;
      progress_bar_evaluation_attendance_in_concurrent_lessons = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, so the views are bound and init runs each time the view is created.
    this.injector.notifyViewChanged(this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) extras.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    extras.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
      mySwipeRefreshLayout = (SwipeRefreshLayout) finder.internalFindViewById(R.id.mySwipeRefreshLayout);
      nameView = (TextView) finder.internalFindViewById(R.id.tv_name);
      topPanel = (LinearLayout) finder.internalFindViewById(com.github.irshulx.R.id.topPanel);
      ll_main = (LinearLayout) finder.internalFindViewById(R.id.ll_main);
      ll_row1 = (LinearLayout) finder.internalFindViewById(R.id.ll_row1);
      ll_row2 = (LinearLayout) finder.internalFindViewById(R.id.ll_row2);
      progress_bar = (ProgressBar) finder.internalFindViewById(R.id.progress_bar);
      tv_order_in_classroom = (TextView) finder.internalFindViewById(R.id.tv_order_in_classroom);
      tv_order_in_school = (TextView) finder.internalFindViewById(R.id.tv_order_in_school);
      tv_order_in_schools = (TextView) finder.internalFindViewById(R.id.tv_order_in_schools);
      progress_bar_evaluation_stage = (DonutProgress) finder.internalFindViewById(R.id.progress_bar_evaluation_stage);
      progress_bar_evaluation_chapter = (DonutProgress) finder.internalFindViewById(R.id.progress_bar_evaluation_chapter);
      progress_bar_evaluation_objectives_achieved = (DonutProgress) finder.internalFindViewById(R.id.progress_bar_evaluation_objectives_achieved);
      progress_bar_evaluation_attendance_in_concurrent_lessons = (DonutProgress) finder.internalFindViewById(R.id.progress_bar_evaluation_attendance_in_concurrent_lessons);

    // Only when the layout has a student_degree view does a click on it run loadData through
    // RetryClickListener.
    View view_student_degree;
    view_student_degree = finder.internalFindViewById(R.id.student_degree);
    if (view_student_degree != null) {
      view_student_degree.setOnClickListener(new RetryClickListener(this));
    }

    // init comes last because it uses every view bound above.
    init();
  }

  public static class ReportsFragmentBuilder extends FragmentBuilder<ReportsFragmentBuilder, ReportFragment> {

    @Override
    public ReportFragment build() {
      StudentReportsFragment fragment = new StudentReportsFragment();
      fragment.setArguments(this.args);
      return fragment;
    }
  }
}
