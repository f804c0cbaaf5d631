/*
 * Connects SupervisorMeetingsFragment to its layout. It inflates fragment_supervisor_meetings when
 * the base class returns no view, and once the view is created it notifies itself through its own
 * OnViewChangedNotifier. That notification finds the recycler view by id and calls initViews, so
 * initViews runs only after the view exists. onDestroyView drops the root and recycler references,
 * which the response callback and other members check before touching the list. A nested builder
 * creates this subclass with arguments, and a map stores beans by class.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupervisorMeetingsFragmentInjected extends SupervisorMeetingsFragment implements BeanHolder, HasViews, OnViewChangedListener {
  private View rootView;
  /**
   * Notifier owned by this fragment; listeners registered during onCreate are added to it.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> components = new HashMap();

  private void injectArguments(Bundle savedInstanceState) {
    // Registers this fragment with whichever notifier is current, which onCreate sets to this
    // fragment's own.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  public static SupervisorMeetingsFragmentBuilder builder() {
    return new SupervisorMeetingsFragmentBuilder();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created or after it is destroyed.
    return rootView == null? null : rootView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState) {
    // Makes this fragment's notifier current while arguments are injected, so the register call
    // targets it, then restores the previous notifier so other objects are not affected.
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectArguments(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null)     rootView = inflater.inflate(R.layout.fragment_supervisor_meetings, container, false);
    return rootView;
  }

  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    // Cleared so late network replies and scroll tasks see null and skip their view work.
    recyclerView = null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    injector.notifyViewChanged((HasViews) this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) components.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    components.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews viewFinder) {
    // Runs after each view creation; the cast expects the view with the recycler id to be a
    // SuperRecyclerView.
    recyclerView = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
    initViews();
  }

  public static class SupervisorMeetingsFragmentBuilder extends FragmentBuilder<SupervisorMeetingsFragmentBuilder,SupervisorMeetingsFragment> {
    public SupervisorMeetingsFragment build() {
      // Builds the injected subclass, so the view wiring in this class runs.
      SupervisorMeetingsFragmentInjected fragment = new SupervisorMeetingsFragmentInjected();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
