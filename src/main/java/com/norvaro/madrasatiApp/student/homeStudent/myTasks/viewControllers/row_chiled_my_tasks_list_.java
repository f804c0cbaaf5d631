/*
 * Item view for a child task row that binds its sub-views after inflation. Each constructor
 * registers the view with a private OnViewChangedNotifier, and onFinishInflate fires it once.
 * onViewChanged then looks up the layout, text, icon and image fields inherited from
 * MyTaskItemView by id and attaches a ChildTaskClickListener to the item button.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_chiled_my_tasks_list_ extends MyTaskItemView implements HasViews, OnViewChangedListener {
  /**
   * Guards onFinishInflate so the fields are bound only once, even if it is called again.
   */
  private boolean injected = false;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  public row_chiled_my_tasks_list_(Context context) {
    super(context);
    init();
  }

  // Registers this view with its own notifier so views get bound after inflation
  private void init() {
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    // Restoring the previous notifier right after registering keeps registrations made elsewhere
    // from being sent to this view's injector.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    if (!injected) {
      injected = true;
      // Notification runs before super.onFinishInflate, so the fields are already set when the
      // parent method runs.
      injector.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Field and id names differ here: for example, ll_main fills bottomBarLayout and
    // tv_lable_date2 fills primaryLabel.
    bottomBarLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_main);
    detailsLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_end_date);
    contentLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_line_bottom);
    titleText = (TextView) finder.internalFindViewById(R.id.tv_title);
    presenterText = (TextView) finder.internalFindViewById(R.id.tv_teacher_name);
    subjectText = (TextView) finder.internalFindViewById(R.id.tv_subject_name);
    primaryLabel = (TextView) finder.internalFindViewById(R.id.tv_lable_date2);
    primaryValue = (TextView) finder.internalFindViewById(R.id.tv_date2);
    secondaryLabel = (TextView) finder.internalFindViewById(R.id.tv_lable_date);
    secondaryValue = (TextView) finder.internalFindViewById(R.id.tv_date);
    statusIcon = (ImageView) finder.internalFindViewById(R.id.icon_end_date);
    thumbnailView = (SimpleDraweeView) finder.internalFindViewById(R.id.iv_image);
    {
      // The button may be absent from the layout, and in that case no click listener is set.
      View view = finder.internalFindViewById(R.id.btn_item);
      if (view != null) {
        view.setOnClickListener(new ChildTaskClickListener(this));
      }
    }
  }

  public row_chiled_my_tasks_list_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public row_chiled_my_tasks_list_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }
}
