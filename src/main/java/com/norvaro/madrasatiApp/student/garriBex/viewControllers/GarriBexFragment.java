/*
 * Concrete fragment that inflates fragment_teacher_room, reads the isStudent argument and binds
 * the recycler through an OnViewChangedNotifier. onCreate registers this fragment as a listener
 * while its own injector is the current notifier. onViewCreated then notifies it, and
 * onViewChanged finds R.id.recycler and calls initForHost, which starts loading. Builder creates
 * instances carrying the isStudent argument.
 */
package com.norvaro.madrasatiApp.student.garriBex.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GarriBexFragment extends GarriBexBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initState registers with whichever notifier is current, so this fragment's injector is
        // installed around it and the previous notifier is put back afterwards.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is kept; only when it returns null is the layout
        // inflated here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_teacher_room, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing recyclerView makes setupRecycler, onRefresh, onMoreAsked and both list
        // callbacks return early once the view is gone.
        this.rootView = null;
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view exists, because internalFindViewById(int) searches rootView.
        injector.notifyViewChanged((HasViews) this);
    }

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> extraValues = new HashMap<>();

    private View rootView;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A missing bundle or key leaves isStudent at true. initForHost later sets it again from the
     * host type.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        if (bundle.containsKey("isStudent")) {
            isStudent = bundle.getBoolean("isStudent");
        }
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView is unset then.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) extraValues.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        extraValues.put(key, value);
    }

    /**
     * recyclerView must be assigned before initForHost, because setupRecycler returns without
     * doing anything while it is null.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        initForHost();
    }

    /**
     * build returns the base type. setStudent stores the flag that readArguments reads back.
     */
    public static class Builder extends FragmentBuilder<Builder, com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexBaseFragment> {
        @Override
        public com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexBaseFragment build() {
            com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexFragment fragment = new com.norvaro.madrasatiApp.student.garriBex.viewControllers.GarriBexFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder setStudent(boolean isStudent) {
            args.putBoolean("isStudent", isStudent);
            return this;
        }
    }

}
