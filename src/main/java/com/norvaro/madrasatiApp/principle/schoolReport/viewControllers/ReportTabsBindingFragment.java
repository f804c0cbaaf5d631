/*
 * Adds view binding on top of ReportTabsFragment through the AndroidAnnotations notifier. onCreate
 * registers this fragment as a view-change listener. After onViewCreated, the notifier calls
 * onViewChanged, which finds the tab layout and pager in rootView and then runs initReportTypes.
 * When the parent returns no view, onCreateView inflates fragment_teacher_ads instead.
 * onDestroyView drops the root and both view references, and a class-keyed map serves as the bean
 * store.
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

public final class ReportTabsBindingFragment
        extends
        ReportTabsFragment
        implements
        BeanHolder,
        HasViews,
        OnViewChangedListener {

    /**
     * build returns this binding subclass with the builder's arguments, so a caller that asks for
     * a ReportTabsFragment gets one whose views are wired.
     */
    public static class ReportTabsFragmentBuilder extends FragmentBuilder<ReportTabsFragmentBuilder, ReportTabsFragment> {

        public ReportTabsFragment build() {
            final ReportTabsBindingFragment fragment_ = new ReportTabsBindingFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    private View rootView;

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is unset at
        // those times.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in first so that the registration made in
        // injectViews lands there; the previous notifier is restored afterwards.
        final OnViewChangedNotifier scopedBinder =
                OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scopedBinder);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // The parent's view is used if it supplies one; otherwise the fallback layout is inflated
        // without attaching it to container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_teacher_ads,
                    container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references makes later lookups return null instead of views from the
        // destroyed layout.
        this.rootView = null;
        this.tabLayout = null;
        this.viewPager = null;
    }

    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so initReportTypes sees a fully created view.
        viewBinder.notifyViewChanged((HasViews) this);
    }

    private void injectViews(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // An unchecked cast; a key that was never put returns null.
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        this.tabLayout = finder.<TabLayout>internalFindViewById(R.id.tab_layout);
        this.viewPager = finder.<ViewPager>internalFindViewById(R.id.pager);
        // The views must be assigned before this call, because initReportTypes uses tabLayout and
        // setupViewPager uses viewPager.
        this.initReportTypes();
    }

}
