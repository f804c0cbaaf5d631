/*
 * Exam row view that binds its child views once, after inflation, and wires the row's clicks. The
 * constructors register the row with its own notifier, and onFinishInflate fires that notifier a
 * single time. onViewChanged then fills the base row's view fields and attaches toggle, open and
 * info click listeners to the views present in the layout.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import me.grantland.widget.AutofitTextView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherExamListRow_
  extends TeacherExamRowView
  implements HasViews, OnViewChangedListener
{
  /**
   * Guards against binding twice if onFinishInflate runs again.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  
  public TeacherExamListRow_(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initInjection();
  }
  
  public TeacherExamListRow_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initInjection();
  }
  
  private void initInjection()
  {
    // The swap makes registration land on this row's binder rather than a shared one, and the
    // previous binder is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return (T)findViewById(id);
  }
  
  @Override
  public void onFinishInflate()
  {
    if (!initialized)
    {
      initialized = true;
      // Binding runs before the parent's onFinishInflate, so the view fields are set by the time
      // it runs.
      viewBinder.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews finder)
  {
    swipeLayout = ((SwipeLayout)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_row));
    statusButton = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.main_exam_disable_textview));
    nameView = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.name));
    categoryView = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.examCategoryTitle));
    typeView = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.examTypeTitle));
    creatorView = ((TextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.examAccessTypeTitle));
    breadcrumbView = ((AutofitTextView)finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.levelBreadcrumb));
    View masterView = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.master_view);
    View infoView = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.show_info);
    // Listeners attach only to views that are found, so a layout without one of them leaves that
    // field null and its click unwired.
    if (statusButton != null) {
      statusButton.setOnClickListener(new ToggleClickListener(this));
    }
    if (masterView != null) {
      masterView.setOnClickListener(new OpenClickListener(this));
    }
    if (infoView != null) {
      infoView.setOnClickListener(new EventClickListener(this));
    }
  }
}
