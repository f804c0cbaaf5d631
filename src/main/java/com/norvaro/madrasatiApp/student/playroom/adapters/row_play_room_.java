/*
 * A concrete PlayRoomItemView that finds its child views after inflation and wires the action
 * button. Each constructor registers the row with the row's own notifier. onFinishInflate fires
 * that notifier once, which calls onViewChanged to look up the name, description and button views
 * and attach a click listener that runs openGame.
 */
package com.norvaro.madrasatiApp.student.playroom.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_play_room_ extends PlayRoomItemView implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private boolean initialized = false;

  public row_play_room_(Context context) {
    super(context);

    setupInjector();
  }

  public row_play_room_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupInjector();
  }

  public row_play_room_(Context context, AttributeSet attrs) {
    super(context, attrs);

    setupInjector();
  }

  private void setupInjector() {
    // The row's notifier is swapped in so the registration lands on it rather than on the current
    // one, and the previous notifier is then put back.
    final OnViewChangedNotifier originalInjector = OnViewChangedNotifier.replaceNotifier(injector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(originalInjector);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The flag makes the view lookup and wiring run only once, even if onFinishInflate is called
    // again.
    if (!initialized) {
      initialized = true;
      injector.notifyViewChanged(this);
    }

    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    titleView = hasViews.internalFindViewById(R.id.name);
    descriptionView = hasViews.internalFindViewById(R.id.desc);
    actionButton = hasViews.internalFindViewById(R.id.btnLink);
    // A layout without btnLink still gets its texts, but nothing in this row then runs openGame.
    if (actionButton != null) {
      actionButton.setOnClickListener(new PlayRoomRowClickListener(row_play_room_.this));
    }
  }
}
