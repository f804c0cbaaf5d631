/*
 * Connects ArrangingReportRow to its inflated layout: constructors register the row on a private
 * notifier, and the first onFinishInflate fires it so onViewChanged fills the name, school, class,
 * photo and ordering text fields by id. bindItem relies on these fields, so it must run after
 * inflation finishes.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_report_students_arranging_ extends ArrangingReportRow
  implements HasViews, OnViewChangedListener
{
  private boolean initialized_ = false;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  public row_report_students_arranging_(Context context)
  {
    super(context);
    afterSetContentView_();
  }

  public row_report_students_arranging_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    afterSetContentView_();
  }

  public row_report_students_arranging_(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    afterSetContentView_();
  }

  private void afterSetContentView_()
  {
    // Installing viewHelper just for this call makes the registration land on it, and restoring
    // previousNotifier leaves the shared notifier as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onFinishInflate()
  {
    // Guarded by initialized_, so a repeated onFinishInflate does not look the views up again.
    if (!this.initialized_) {
      this.initialized_ = true;
      this.viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // Searches this row's own view tree, which onViewChanged receives as hasViews.
    return findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.nameView = ((TextView)hasViews.internalFindViewById(R.id.tvStudentName));
    this.schoolView = ((TextView)hasViews.internalFindViewById(R.id.tvSchoolName));
    this.classView = ((TextView)hasViews.internalFindViewById(R.id.tvClassName));
    this.photoView = ((CircleImageView)hasViews.internalFindViewById(R.id.image));
    // tv_arranging_students receives the ordering text that bindItem formats with " من ".
    this.arrangingView = ((TextView)hasViews.internalFindViewById(R.id.tv_arranging_students));
  }
}
