/*
 * Concrete fragment that connects MyTasksBaseFragment to view injection. onCreate registers this
 * fragment with its own OnViewChangedNotifier, and onCreateView inflates the layout when the
 * parent returns no view. onViewCreated then fires the notifier, so onViewChanged can find the
 * recycler and call setup. Builder creates instances with arguments, and a map stores beans by
 * class.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class MyTasksFragment extends MyTasksBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {
  private View rootView;
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null between onDestroyView and the next onCreateView, while rootView is cleared.
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only for registration and the previous one is restored, so this
    // fragment's listener lands on injector and not on any other notifier.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    registerTarget(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_my_tasks_home, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping both references lets the old view hierarchy go while the fragment lives on; the
    // next onViewChanged binds a fresh recycler.
    rootView = null;
    recyclerView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.notifyViewChanged(this);
  }

  private void registerTarget(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) instances.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    instances.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    recyclerView = (RecyclerView) finder.internalFindViewById(R.id.recycler);
    // setup creates prefs and a new adapter each time the view is rebuilt, so the adapter targets
    // the current recycler.
    setup();
  }

  public static class Builder extends FragmentBuilder<Builder, MyTasksBaseFragment> {
    @Override
    public MyTasksBaseFragment build() {
      MyTasksFragment fragment = new MyTasksFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
