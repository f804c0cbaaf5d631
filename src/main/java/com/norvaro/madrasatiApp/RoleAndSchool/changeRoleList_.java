/*
 * Role row that binds its own child views once it is inflated, then hands the data and navigation
 * work to RoleItemView. Each constructor registers the row as the listener of its private
 * notifier. The first onFinishInflate then fills titleView and iconView and sends clicks on
 * btn_item to saveRoleAndNavigate.
 */
package com.norvaro.madrasatiApp.RoleAndSchool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class changeRoleList_ extends RoleItemView implements HasViews, OnViewChangedListener {

  private boolean initialized = false;
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public changeRoleList_(Context context) {
    super(context);
    initInjector();
  }

  private void initInjector() {
    // The private notifier is swapped in only while registering, so this row listens to
    // viewInjector and the global notifier is restored.
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The initialized flag binds the views only once, even if onFinishInflate runs again, and
    // binding happens before the superclass finishes inflation.
    if (!initialized) {
      initialized = true;
      viewInjector.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews _viewInjectionFinder) {
    titleView = (TextView) _viewInjectionFinder.internalFindViewById(R.id.tv_title);
    iconView = (ImageView) _viewInjectionFinder.internalFindViewById(R.id.iv_item);
    {
      View view = _viewInjectionFinder.internalFindViewById(R.id.btn_item);
      // The button listener is attached only when the row layout contains btn_item.
      if (view != null) {
        view.setOnClickListener(new RoleListItemClickListener(this));
      }
    }
  }

  public changeRoleList_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initInjector();
  }

  public changeRoleList_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initInjector();
  }
}
