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

/**
 * Concrete report-tabs fragment. It looks up tab_layout and pager in the inflated view, then
 * builds the tabs.
 */
public final class ReportTabsBindingFragment
        extends
        ReportTabsFragment
        implements
        i.a.a.a.a_2,
        i.a.a.c.a_2,
        i.a.a.c.b_2 {

    public static class ReportTabsFragmentBuilder extends i.a.a.b.d_2<ReportTabsFragmentBuilder, ReportTabsFragment> {

        public ReportTabsFragment newInstance() {
            final ReportTabsBindingFragment fragment_ = new ReportTabsBindingFragment();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

    private View rootView;

    private final i.a.a.c.c_2 viewBinder = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T a(final int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView is only set in
        // between.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final i.a.a.c.c_2 scopedBinder =
                i.a.a.c.c_2.a(viewBinder);
        // injectViews runs before super.onCreate.
        injectViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(scopedBinder);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        // When the superclass supplies no view, fragment_teacher_ads is inflated; that layout must
        // contain tab_layout and pager for the lookups below.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_teacher_ads,
                    container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed hierarchy isn't held. The fields are looked
        // up again when the next view is created.
        this.rootView = null;
        this.tabLayout = null;
        this.viewPager = null;
    }

    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.a((i.a.a.c.a_2) this);
    }

    private void injectViews(final Bundle savedInstanceState) {
        final i.a.a.c.b_2 target = this;
        i.a.a.c.c_2.a(target);
    }

    @Override
    public void a(final i.a.a.c.a_2 finder) {
        // initReportTypes dereferences tabLayout, so it is called only after both views are
        // assigned.
        this.tabLayout = finder.<TabLayout> a(R.id.tab_layout);
        this.viewPager = finder.<ViewPager> a(R.id.pager);
        this.initReportTypes();
    }

}
