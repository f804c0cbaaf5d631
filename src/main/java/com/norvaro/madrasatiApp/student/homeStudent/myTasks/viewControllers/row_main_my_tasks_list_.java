/*
 * Section header row view that binds its sub-views once after inflation through a private
 * OnViewChangedNotifier. onViewChanged fills the MyTasksView fields: the card, frames, progress
 * bars, count and title text, icon, inner recycler and load-more card. It also attaches four click
 * listeners, to the resend button, the refresh button, the load-more card and the root card.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_main_my_tasks_list_ extends MyTasksView implements HasViews, OnViewChangedListener {
  /**
   * Makes onFinishInflate bind the fields only on its first call.
   */
  private boolean injected = false;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  public row_main_my_tasks_list_(Context context) {
    super(context);
    init();
  }

  // Registers this view with its own notifier so views get bound after inflation
  private void init() {
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    // Restoring the previous notifier right after registering keeps this view's listener confined
    // to injector.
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
      // Binding runs before super.onFinishInflate, so the fields are set when the parent method
      // runs.
      injector.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Several fields take ids with different names, such as ll_child for detailsFrame and rlv_data
    // for listContainer.
    this.cardView = (CardView) finder.internalFindViewById(R.id.root_view);
    detailsFrame = (FrameLayout) finder.internalFindViewById(R.id.ll_child);
    listContainer = (LinearLayout) finder.internalFindViewById(R.id.rlv_data);
    emptyContainer = (LinearLayout) finder.internalFindViewById(R.id.ll_empty_view);
    loadingBar = (ProgressBar) finder.internalFindViewById(R.id.progress_bar);
    loadMoreBar = (ProgressBar) finder.internalFindViewById(R.id.progress_bar2);
    countText = (TextView) finder.internalFindViewById(R.id.tv_count);
    this.refreshButton = (ImageButton) finder.internalFindViewById(R.id.ib_refresh);
    titleText = (TextView) finder.internalFindViewById(R.id.tv_title);
    iconView = (ImageView) finder.internalFindViewById(R.id.iv_icon);
    recyclerView = (RecyclerView) finder.internalFindViewById(R.id.rlv_items);
    this.loadMoreCard = (CardView) finder.internalFindViewById(R.id.btn_loadMore);
    {
      // btn_resend is looked up only to attach its click listener; if it is absent, nothing is
      // attached.
      View view = finder.internalFindViewById(R.id.btn_resend);
      if (view != null) {
        view.setOnClickListener(new RefreshTasksClickListener(this));
      }
    }
    {
      // The listeners for the refresh button, load-more card and root card are attached through
      // the fields just bound, so each one needs its lookup above to have found a view.
      View view = this.refreshButton;
      if (view != null) {
        view.setOnClickListener(new RefreshButtonClickListener(this));
      }
    }
    {
      View view = this.loadMoreCard;
      if (view != null) {
        view.setOnClickListener(new LoadMoreClickListener(this));
      }
    }
    {
      View view = this.cardView;
      if (view != null) {
        view.setOnClickListener(new RefreshIfStaleClickListener(this));
      }
    }
  }

  public row_main_my_tasks_list_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public row_main_my_tasks_list_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }
}
