/*
 * Activity that shows the deep-link layout and, once that layout is set, runs the base class's
 * onViewsBound and afterViews hooks. While the base onCreate runs, onCreate makes this instance's
 * notifier the current one and registers the instance as its listener, then restores the previous
 * notifier. Every setContentView overload then fires that notifier, which calls back
 * onViewChanged. Beans live in a per-instance map keyed by class.
 */
package com.norvaro.madrasatiApp.LoginNew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class DeepLink_ extends RestartToSplashActivity implements BeanHolder,
    HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> components = new HashMap<>();

  @Override
public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a caller expecting the wrong view type gets a ClassCastException
    // at its own assignment, not here.
    return (T) findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap comes first so that the listener registered in initLayoutInflater, and any
    // registered during the base onCreate, go to this instance's notifier. Restoring it afterwards
    // keeps later registrations off this one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    initLayoutInflater(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored. setContentView then fires onViewChanged,
    // which runs initViews and afterViews.
    setContentView(R.layout.activity_deeplink);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    notifier.notifyViewChanged((HasViews) this);
  }

  private void initLayoutInflater(Bundle savedInstanceState) {
    layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    super.setContentView(view, layoutParams);
    notifier.notifyViewChanged((HasViews) this);
  }

@Override
public <T> T getBean(Class<T> key) {
    // Returns null for a class that was never stored; putBean with the same class replaces the
    // earlier value.
    return (T) components.get(key);
}

@Override
public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
}

  @Override
public void onViewChanged(HasViews hasViews) {
    onViewsBound();
    afterViews();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged((HasViews) this);
  }
}
