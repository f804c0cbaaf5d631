/*
 * Subclass of LeaderReportFragment that binds its views. During onCreate it registers itself with
 * a view notifier, and onCreateView keeps the inflated view. onViewCreated fires the notifier,
 * which calls onViewChanged to look up the tab bar and the pager and then run after_view.
 * onDestroyView clears the view references, and FragmentBuilder_ creates instances with their
 * arguments attached.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeaderReportFragment_
  extends LeaderReportFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped for this fragment's own while init_ registers, and the
    // previous one is restored afterwards. This way the registration lands only on
    // onViewChangedNotifier_.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
// Lookups return null before onCreateView and after onDestroyView, since contentView_ is set only
// in between.
return( contentView_ == null) ? null :     (T) contentView_ .findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // The parent's onCreateView is tried first, and the layout is inflated here only if it
    // returned null.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_teacher_ads, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these drops the references to the destroyed views until the next onViewChanged sets
    // them again.
    contentView_ = null;
    tab_layout = null;
    mViewPager = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> clazz) {
    return (T) beans_.get(clazz);
  }

  @Override
  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Both views are bound before after_view runs, because it uses tab_layout and mViewPager.
    tab_layout = ((TabLayout) hasViews.internalFindViewById(R.id.tab_layout));
    mViewPager = ((ViewPager) hasViews.internalFindViewById(R.id.pager));
    after_view();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder< FragmentBuilder_, LeaderReportFragment >
  {

    @Override
    public LeaderReportFragment build() {
      LeaderReportFragment_ fragment_ = new LeaderReportFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
