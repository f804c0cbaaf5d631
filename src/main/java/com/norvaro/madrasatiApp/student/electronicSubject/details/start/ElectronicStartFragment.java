/*
 * Shows the children of one ESubject in a list by supplying the arguments and views that
 * StartFragmentBase needs. onCreate reads the subject from the arguments and registers the
 * fragment on its own notifier. onViewCreated fires that notifier, and its callback finds the list
 * view and calls reload to fill it. The builder is how the fragment gets its subject argument, and
 * onDestroyView drops the view references so the next view pass binds fresh ones.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class ElectronicStartFragment
    extends StartFragmentBase
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View rootView;
    /**
     * Per-fragment notifier; listeners registered while it is current are called from
     * onViewCreated.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object>();

    public static ElectronicStartFragmentBuilder builder() {
        return new ElectronicStartFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in injectFromArgs lands on
        // it, then puts the previous one back so other components keep theirs.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectFromArgs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_e_start_details, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Cleared together with the root so the next onViewChanged looks the list up in the new
        // hierarchy rather than keeping a view from the destroyed one.
        recyclerView = null;
    }

    /**
     * Looks the view up in the root view; returns null while no root view is inflated.
     */
    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((rootView == null)?(null):((T)(rootView.findViewById(id))));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    private void injectFromArgs(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without a subject key the field stays null, and StartFragmentBase then builds the
            // list from an empty list.
            if (args.containsKey("subject")) {
                subject = ((ESubject) args.getSerializable("subject"));
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.rvStartList));
        // Must follow the lookup, because reload configures recyclerView directly.
        reload();
    }

    public static class ElectronicStartFragmentBuilder
        extends FragmentBuilder<ElectronicStartFragmentBuilder, StartFragmentBase>
    {


        public ElectronicStartFragmentBuilder withSubject(ESubject subject) {
            args.putSerializable("subject", subject);
            return this;
        }

        public StartFragmentBase build() {
            StartFragmentBase fragment = new ElectronicStartFragment();
            fragment.setArguments(args);
            return fragment;
        }

    }

}
