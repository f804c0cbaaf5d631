/*
 * Adds AndroidAnnotations view binding to SupervisorSchoolsFragment. onCreate registers the
 * fragment on its own OnViewChangedNotifier, onCreateView inflates or reuses the root view, and
 * onViewCreated fires that notifier so onViewChanged looks up the list, search box and button and
 * then calls initViews. builder() returns a builder whose build creates this subclass with the
 * collected arguments.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SupervisorSchoolsViewFragment extends SupervisorSchoolsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap();

    public static SupervisorSchoolsFragmentBuilder builder() {
        return new SupervisorSchoolsFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        View view = this.rootView;
        // Lookups return null before onCreateView and after onDestroyView, when rootView is unset.
        return view == null ? null : view.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // inject registers on whichever notifier is current, so this one is swapped in around it
        // and the previous one is restored after super.onCreate.
        OnViewChangedNotifier oldViewFinder = OnViewChangedNotifier.replaceNotifier(this.viewFinder);
        inject(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(oldViewFinder);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The fragment_supervisor_schools layout is inflated only when the superclass supplies no
        // view.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_supervisor_schools, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // Nulling the bound views lets the fragment and any pending request callback tell that the
        // view is gone.
        this.recyclerView = null;
        this.searchEditText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewFinder.notifyViewChanged((HasViews) this);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        // Beans are kept per class key; a second put for the same class replaces the first.
        components.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        this.searchEditText = (EditText) finder.internalFindViewById(R.id.et_search);
        View searchBtn = finder.internalFindViewById(R.id.searchBtn);
        // Search taps reach onSearchAction through SearchClickListener only when the layout has
        // this button.
        if (searchBtn != null) {
            searchBtn.setOnClickListener(new SearchClickListener(this));
        }
        initViews();
    }

    public static class SupervisorSchoolsFragmentBuilder extends FragmentBuilder<SupervisorSchoolsFragmentBuilder, SupervisorSchoolsFragment> {
        public SupervisorSchoolsFragment build() {
            SupervisorSchoolsViewFragment fragment = new SupervisorSchoolsViewFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
