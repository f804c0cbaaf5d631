/*
 * Wires the two-tab report pager into its layout through the AndroidAnnotations view-binding
 * interfaces. onCreate registers this fragment on its own notifier, and onViewCreated fires that
 * notifier. onViewChanged then looks up the tab strip and the pager and calls the inherited
 * init(), so init always runs after those views are bound. onDestroyView clears them again.
 */
package student.report.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.utils.NonSwipeableViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.bean.BeanHolder;

public final class ReportAwardsFragment extends ReportsPagerFragment
    implements BeanHolder, HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> extras = new HashMap<Class<?>, Object>();

  private View rootView;

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The current static notifier is swapped for this fragment's own while registering, then
    // restored, so the listener lands only on this instance's notifier.
    OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(injector);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the parent class wins; only when it returns null is the awards layout inflated
    // here.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_report_awards_student, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
      // The bound views are dropped along with the root so a destroyed hierarchy is not held;
      // onViewChanged binds them again.
      tab_layout = null;
      pager = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.injector.notifyViewChanged(this);
  }

  private void injectDependencies(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public <T> T getBean(Class<T> key) {
    return (T) extras.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    extras.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews finder) {
      tab_layout = (TabLayout) finder.internalFindViewById(R.id.tab_layout);
      pager = (NonSwipeableViewPager) finder.internalFindViewById(R.id.pager);
    init();
  }
}
