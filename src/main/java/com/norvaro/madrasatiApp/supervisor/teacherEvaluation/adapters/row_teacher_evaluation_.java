/*
 * Binds the row layout's views onto TeacherEvaluationItemView. Each constructor registers the row
 * as a view-changed listener on its own notifier. The first onFinishInflate fires that notifier,
 * and onViewChanged then looks up the five views by id into the parent's fields.
 */
package com.norvaro.madrasatiApp.supervisor.teacherEvaluation.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_teacher_evaluation_ extends TeacherEvaluationItemView implements HasViews, OnViewChangedListener {

  /**
   * Keeps view lookup to the first onFinishInflate, even if it is called again.
   */
  private boolean injected = false;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  public row_teacher_evaluation_(Context context) {
    super(context);
    init();
  }

  private void init() {
    // Installs this row's notifier as the current one just long enough to register the listener,
    // then puts the earlier notifier back so other views are not affected.
    OnViewChangedNotifier viewInjector = OnViewChangedNotifier.replaceNotifier(viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(viewInjector);
  }

  @Override
  public void onFinishInflate() {
    if (!injected) {
      injected = true;
      // Fires onViewChanged before the parent's onFinishInflate, so the fields are set before any
      // later code uses them.
      viewNotifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  @SuppressWarnings({"unchecked" })
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a wrong id or view type fails only at the caller's assignment.
    return (T) findViewById(id);
  }

  public row_teacher_evaluation_(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();

  }

  public row_teacher_evaluation_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    init();

  }

  @Override
  public void onViewChanged(HasViews hasViews) {

    // Each id must exist in the inflated layout, or the field stays null and bindItem fails.
    surveyName = (TextView) hasViews.internalFindViewById(R.id.tvEvaluationName);
    schoolName = (TextView) hasViews.internalFindViewById(R.id.tvSchoolName);
    teacherName = (TextView) hasViews.internalFindViewById(R.id.tvTeacherName);
    timeAgo = (TextView) hasViews.internalFindViewById(R.id.fromTime);
    degreeView = (DonutProgress) hasViews.internalFindViewById(R.id.pbEvaluationDegree);
  }

}
