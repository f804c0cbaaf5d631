/*
 * A concrete RalmeFenFragment that inflates fragment_reading_club, finds its views and starts the
 * list. onCreate registers the fragment with its own notifier, and onViewCreated fires that
 * notifier. This makes onViewChanged look up the recycler, search box and search button, attach
 * the search listener and call init. onDestroyView clears the view references, so late callbacks
 * find a null recycler and stop. Instances come from the nested builder.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class RalmeFenHostFragment extends RalmeFenFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();
    private View rootView;

    public static RalmeFenFragmentBuilder builder() {
        return new RalmeFenFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is null.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in around the registration so only it receives
        // this listener, and the previous notifier is restored after super.onCreate.
        final OnViewChangedNotifier originalInjector = OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectDependencies(savedInstanceState);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(originalInjector);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the reading-club layout when the superclass supplies no view.
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_reading_club, container, false);
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        rootView = null;
        // A null recyclerView is what onRefresh and RalmeFenResponseCallback check to ignore work
        // that arrives after the view is gone.
        recyclerView = null;
        searchInput = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after super, so rootView is already set; it triggers onViewChanged and then
        // init, so each new view reloads from page 1.
        viewBinder.notifyViewChanged(this);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class RalmeFenFragmentBuilder extends FragmentBuilder<RalmeFenFragmentBuilder, RalmeFenFragment> {
        @Override
        public RalmeFenFragment build() {
            // Returns the subclass so views get found and init runs; a plain RalmeFenFragment
            // would never call init.
            RalmeFenFragment fragment = new RalmeFenHostFragment();
            // args are the arguments collected by the FragmentBuilder base class.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recycler);
        searchInput = hasViews.internalFindViewById(R.id.et_search);

        View btnSearch = hasViews.internalFindViewById(R.id.searchBtn);
        // The search button is optional; without it only the keyboard search action starts a
        // search.
        if (btnSearch != null) {
            btnSearch.setOnClickListener(new RalmeFenSearchClickListener(RalmeFenHostFragment.this));
        }

        init();
    }
}
