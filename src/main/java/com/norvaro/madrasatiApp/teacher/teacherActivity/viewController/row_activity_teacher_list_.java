/*
 * Concrete row that wires TeacherActivityRowView's view fields and clicks after inflation. Each
 * constructor registers this object on its own notifier. onFinishInflate fires that notifier once,
 * and onViewChanged then looks up each view by id into the inherited fields. It also attaches the
 * item, footer and status click listeners.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_activity_teacher_list_ extends TeacherActivityRowView implements HasViews, OnViewChangedListener {

  /**
   * Guards against injecting twice if onFinishInflate is called again.
   */
  private boolean injected_ = false;

  private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

  public row_activity_teacher_list_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    // registerOnViewChangedListener adds to whichever notifier is current, so viewInjector_ is
    // made current for the call and the previous one restored at once, leaving other views'
    // registration untouched.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewInjector_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast to the caller's expected type; a mismatch surfaces as ClassCastException
    // where the result is assigned.
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!injected_) {
      injected_ = true;
      // Fields are filled before the superclass's onFinishInflate runs.
      viewInjector_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // The lookups use the ids of this row's layout; an id not found leaves its field null.
    swipeLayout = ((SwipeLayout) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_row));
    teacherContainer = ((LinearLayout) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_diable));
    statusText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_diable));
    teacherNameText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_teacher_name));
    lessonText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_totall));
    titleText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_title));
    pathText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_path));
    fromDateText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_from_date));
    toDateText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_to_date));
    totalStudentsText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_total_students));
    doneStudentsText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_total1_done_students));
    dateTitleText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_date_title));
    resolvedText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_resolved_count));
    footerLayout = ((LinearLayout) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_footer));
    durationText = ((TextView) finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_duration));
    {
      // Item clicks load the details; views absent from the layout get no listener.
      View view = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_item);
      if (view != null) {
        view.setOnClickListener(new ItemClickListener(this));
      }
    }
    // Footer clicks open the students list, status clicks go to onItemClick.
    if (((footerLayout)!= null)) {
      (footerLayout).setOnClickListener(new StudentsClickListener(this));
    }
    if (((statusText)!= null)) {
      (statusText).setOnClickListener(new RowClickListener(this));
    }
  }

  public row_activity_teacher_list_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

}
