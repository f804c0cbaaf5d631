/*
 * Looks up the row's expand layout, title and body views once inflation finishes, filling the
 * fields that LessonGeneralInfoRowBase.bindItem uses. Each constructor registers the row on its
 * own notifier, and onFinishInflate fires that notifier a single time.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonGeneralInfoRow_ extends LessonGeneralInfoRowBase
    implements HasViews, OnViewChangedListener {

  private boolean alreadyInflated_ = false;

  private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

  public LessonGeneralInfoRow_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  private void init_() {
    // Registration uses whichever notifier is current, so the row's notifier is swapped in for the
    // call and the previous one is restored.
    OnViewChangedNotifier previousView_ = OnViewChangedNotifier.replaceNotifier(viewInjector_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousView_);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      // Runs the lookups before super.onFinishInflate, and the flag limits them to one run per
      // instance.
      viewInjector_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    expandLayout = viewFinder.internalFindViewById(R.id.expand_row);
    titleText = viewFinder.internalFindViewById(R.id.title);
    bodyText = viewFinder.internalFindViewById(R.id.body);
  }

  public LessonGeneralInfoRow_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }
}
