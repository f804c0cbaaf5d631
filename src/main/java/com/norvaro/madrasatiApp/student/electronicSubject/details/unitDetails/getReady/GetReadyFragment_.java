/*
 * Prepares GetReadyListFragment from its arguments and its inflated view. During onCreate the
 * "eSubject" and "section" arguments are read, before the base class's onCreate. The root view
 * falls back to a fixed layout when the parent returns none. After onViewCreated, the recycler is
 * bound and initViews starts the list and its first load. onDestroyView clears the root and
 * recycler references, and the nested Builder stores both subjects as serializable arguments on a
 * new instance.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails.getReady;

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

public final class GetReadyFragment_
    extends GetReadyListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
     */
    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedInstances = new HashMap<Class<?>, Object>();

    public static GetReadyFragment_.Builder builder() {
        return new GetReadyFragment_.Builder();
    }

    @SuppressWarnings("unchecked")
    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_ == null) {
            return ;
        }
        if (args_.containsKey("eSubject")) {
            // A key that is present but holds something other than an ESubject would fail this
            // cast.
            super.subject = (com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject) args_.getSerializable("eSubject");
        }
        if (args_.containsKey("section")) {
            super.section = (com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject) args_.getSerializable("section");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so every lookup returns
        // null.
        if (rootView == null) {
            return null;
        }
        return ((T)(rootView.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate. The value OnViewChangedNotifier.replaceNotifier returned is passed back to it
        // afterwards.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The parent's view takes priority, and the fixed layout is inflated only when it returns
        // null; attachToRoot is false because the framework attaches the returned view.
        rootView = super.onCreateView(inflater, container, bundle);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_e_unit_details_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing the recycler makes late showSubjects or onError calls return early through
        // their null checks.
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This comes after super.onViewCreated, when rootView is set and lookups through internalFindViewById(id) can
        // succeed.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedInstances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedInstances.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A missing recycler id leaves the field null, and setupList then throws.
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        initViews();
    }

    public static class Builder
        extends FragmentBuilder<GetReadyFragment_ .Builder, GetReadyListFragment>
    {

        /**
         * The builder's accumulated arguments go onto a fresh instance, and readArguments reads
         * them in that instance's onCreate.
         */
        public GetReadyListFragment build() {
            GetReadyFragment_ fragment_ = new GetReadyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public GetReadyFragment_ .Builder section(ESubject section) {
            // These keys match the ones readArguments looks up.
            args.putSerializable("section", section);
            return this;
        }

        public GetReadyFragment_ .Builder eSubject(ESubject subject) {
            args.putSerializable("eSubject", subject);
            return this;
        }

    }

}
