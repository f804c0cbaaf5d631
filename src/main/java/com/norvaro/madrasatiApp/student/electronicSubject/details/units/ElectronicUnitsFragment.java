/*
 * A fragment that shows a subject's units as a list. The builder stores the ESubject in the
 * arguments under the key "units". onCreate reads it back into subject and registers the fragment
 * on its own notifier. Once the view exists, onViewCreated fires that notifier so onViewChanged
 * can find the list view and call initList. A class-keyed map holds beans for BeanHolder.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;


import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectronicUnitsFragment
    extends ElectronicUnitsListFragmentBase
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> components = new HashMap<Class<?> , Object> ();

    private void readArguments() {
        Bundle args_ = getArguments();
        // If the argument bundle or the "units" key is missing, subject is left unchanged, which
        // is null on a fresh fragment, and the base class then shows an empty list.
        if (args_!= null) {
            if (args_.containsKey("units")) {
                subject = ((ESubject) args_.getSerializable("units"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is null at
        // those times.
        return ((this.rootView == null)?(null):((T) this.rootView.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here, before any view exists, so subject is set by the time onViewChanged(finder)
        // calls initList.
        OnViewChangedNotifier before = OnViewChangedNotifier.replaceNotifier(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(before);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // The view from the superclass is used when it supplies one. Otherwise
        // fragment_e_start_details is inflated with attachToRoot false, which leaves attaching the
        // view to the fragment manager.
        rootView = super.onCreateView(inflator, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflator.inflate(R.layout.fragment_e_start_details, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references stops the fragment from holding views that were destroyed. A
        // later internalFindViewById(id) call returns null.
        rootView = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs only after the view exists, because internalFindViewById(id) looks views up in rootView.
        injector.notifyViewChanged((HasViews) this);
    }

    private void initFromBundle(Bundle savedInstanceState) {
        // The registration goes to this fragment's injector, because onCreate made it the current
        // notifier just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    public static ElectronicUnitsFragment.ElectronicUnitsFragmentBuilder builder() {
        return new ElectronicUnitsFragment.ElectronicUnitsFragmentBuilder();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast of the stored value; a key that was never put returns null.
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Runs once per onViewCreated, so a view recreated after onDestroyView is looked up again
        // and its list is set up again.
        this.listView = ((SuperRecyclerView) finder.internalFindViewById(R.id.rvStartList));
        initList();
    }

    public static class ElectronicUnitsFragmentBuilder
        extends FragmentBuilder<ElectronicUnitsFragment.ElectronicUnitsFragmentBuilder, ElectronicUnitsListFragmentBase>
    {


        public ElectronicUnitsListFragmentBase build() {
            // The fragment is created directly and given the builder's args, so it reads the
            // subject in its own onCreate.
            ElectronicUnitsFragment fragment_ = new ElectronicUnitsFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ElectronicUnitsFragmentBuilder withSubject(ESubject subject) {
            // The key must match the one readArguments checks, or the fragment sees no subject.
            args.putSerializable("units", subject);
            return this;
        }

    }

}
