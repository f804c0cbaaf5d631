/*
 * Concrete fragment that ties AdsListBaseFragment to its layout. Instances come from
 * AdsListFragmentBuilder, which stores the menu id in the arguments under "mid", and onCreate
 * reads it back. onCreateView inflates fragment_teacher_ads_list when the base class returns no
 * view. onViewCreated triggers onViewChanged, which looks up the recycler and title views and
 * calls setupList. onDestroyView clears the view references so that the base class's null checks
 * skip work once the view is gone.
 */
package com.norvaro.madrasatiApp.teacher.adsTeacher.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Advertisement view fragment
 */
public final class AdsListFragment
        extends AdsListBaseFragment
        implements HasViews, BeanHolder, OnViewChangedListener {

    /**
     * Notifier that gets this fragment as its listener during onCreate; calling notifyViewChanged
     * on it reaches onViewChanged.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Bean store for BeanHolder; getBean returns null for any class that was never put.
     */
    private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();
    private View rootView;

    /**
     * Create instances through builder().setMid(id).build(), so the menu id reaches readArguments.
     */
    public static AdsListFragmentBuilder builder() {
        return new AdsListFragmentBuilder();
    }


    /**
     * read arguments for passing data between fragments
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Without a "mid" key, menuId keeps its default of -1.
        if (args.containsKey("mid")) {
            this.menuId = args.getInt("mid");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so lookups return
        // null.
        if (null == rootView) {

            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // inject runs before super.onCreate so menuId is set before the base class is created. The
        // previous value returned by OnViewChangedNotifier.replaceNotifier is put back afterwards.
        OnViewChangedNotifier oldViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldViewInjector);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (null == rootView) {

            // Inflated without attaching to the container; the fragment system attaches the view
            // that is returned.
            rootView = inflater.inflate(R.layout.fragment_teacher_ads_list, container, false);

        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        rootView = null;
        // With recyclerView cleared, onRefresh, showAdvertisements, onError and loadAds return
        // early if a reply arrives after the view is gone.
        recyclerView = null;
        titleView = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so rootView is set. Binding then calls setupList through onViewChanged(HasViews).
        viewInjector.notifyViewChanged((HasViews) this);
    }

    private void inject(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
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
    public void onViewChanged(HasViews viewFinder) {

        this.recyclerView = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);

        this.titleView = (TextView) viewFinder.internalFindViewById(R.id.tv_title);

        setupList();

    }

    public static class AdsListFragmentBuilder extends FragmentBuilder<AdsListFragmentBuilder, AdsListBaseFragment> {
        public AdsListBaseFragment build() {
            AdsListBaseFragment fragment = new AdsListFragment();
            // args is the Bundle held by FragmentBuilder, so setMid must be called before build
            // for the menu id to be set.
            fragment.setArguments(args);
            return fragment;
        }

        public AdsListFragmentBuilder setMid(int menuId) {

            args.putInt("mid", menuId);
            return this;
        }

    }

}
