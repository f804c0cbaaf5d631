/*
 * Shows a report list using the fragment_teacher_ads_list layout, with the report type taken from
 * the "mid" argument. onCreate runs init while its own notifier is installed, which registers the
 * fragment as a view-change listener, reads the argument and gets the layout inflater. After the
 * view is created, onViewCreated fires that notifier, so onViewChanged looks up the recycler and
 * main container and then calls initView. onDestroyView drops those references, and Builder
 * creates instances with their arguments.
 */
package com.norvaro.madrasatiApp.principle.schoolReport.viewControllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeacherAdsListFragment extends ReportListFragment implements BeanHolder,
        HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Beans stored by class; getBean returns null for a class never put and casts without a check.
     */
    private final Map<Class<?>, Object> injectedBeans = new HashMap<>();

    public static TeacherAdsListFragment.Builder builder() {
        return new TeacherAdsListFragment.Builder();
    }

    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        // Without a "mid" key, reportType keeps whatever value the base class gave it.
        if (arguments != null && arguments.containsKey("mid")) {
            reportType = arguments.getInt("mid");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups made then yield null.
        View contentView = this.contentView;
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swap in this fragment's notifier while the base class is created, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // init must run inside the swap, or its listener registration would go to the previous
        // notifier and onViewChanged would never run.
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        // The base class's view wins; this layout is inflated only when it returns null.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_teacher_ads_list, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views once they are destroyed; onViewChanged assigns
        // them again for the next view.
        contentView = null;
        recyclerView = null;
        container = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectFragmentArguments();
        mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedBeans.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedBeans.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        container = (LinearLayout) hasViews.internalFindViewById(R.id.ll_main);
        initView();
    }

    public static class Builder
            extends FragmentBuilder<TeacherAdsListFragment.Builder, ReportListFragment> {
        public ReportListFragment build() {
            TeacherAdsListFragment fragment = new TeacherAdsListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Stores the value under "mid", the key injectFragmentArguments reads back.
         */
        public TeacherAdsListFragment.Builder mid(int mid) {
            args.putInt("mid", mid);
            return this;
        }
    }
}
