/*
 * Binds MeetingTabsFragment to its layout. onCreate registers the fragment with its own view
 * notifier before the base onCreate runs, then restores the previous notifier. When the view is
 * created, onViewChanged finds the tab layout and calls setupTabs. onDestroyView clears tabLayout,
 * and the next view runs setupTabs again on the newly found TabLayout.
 */
package app.meetings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

public final class MeetingsMainFragment extends MeetingTabsFragment implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  private View rootView;

  private final org.androidannotations.api.view.OnViewChangedNotifier fragmentHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Holds objects stored by type through putBean and read back by getBean. getBean returns null
   * for a type never stored.
   */
  private final Map<Class<?>,Object> injectedComponents = new HashMap<>();

  /**
   * Finds a view by {@code id} in the root view; returns {@code null} if there is no root view.
   */
  @Override public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override public <T> T getBean(Class<T> key) {
    return (T) injectedComponents.get(key);
  }

  @Override public <T> void putBean(Class<T> key, T value) {
    injectedComponents.put(key, value);
  }

  @Override public void onCreate(Bundle bundle) {
    org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(fragmentHelper);
    injectDependencies(bundle);
    super.onCreate(bundle);
    // Putting back the previous notifier limits fragmentHelper to this fragment's own creation.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
    rootView = super.onCreateView(inflater, parent, bundle);
    if (rootView == null) {
      // Inflated only when the base class gives no view.
      rootView = inflater.inflate(R.layout.fragment_mettings_main, parent, false);
    }
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    tabLayout = null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    fragmentHelper.notifyViewChanged(this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
    View view;
    view = hasViews.internalFindViewById(R.id.tab_layout);
    tabLayout = (TabLayout) view;
    // setupTabs needs tabLayout set, so it runs only after the lookup.
    setupTabs();
  }
}
