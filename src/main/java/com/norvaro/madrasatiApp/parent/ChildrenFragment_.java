/*
 * Subclass of ChildrenFragment that wires up its views through the AndroidAnnotations
 * view-injection helpers. During onCreate it registers itself with a private
 * OnViewChangedNotifier. Once the view exists, notifying that notifier calls onViewChanged, which
 * looks up the recycler view and runs initData. The root view is kept so that lookups work. Both
 * the root view and recyclerView are cleared in onDestroyView, so callbacks that arrive late find
 * null. New instances come from builder(), which attaches the builder's arguments.
 */
package com.norvaro.madrasatiApp.parent;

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

public final class ChildrenFragment_ extends ChildrenFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static ChildrenFragmentBuilder builder() {
        return new ChildrenFragmentBuilder();
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Returns null before onCreateView or after onDestroyView, so a lookup at those times
        // yields a null recycler view.
        return rootView == null ? null : (T) rootView.findViewById(viewId);
    }

    private View rootView;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener works on whichever notifier is current, so the private one
        // is made current only for the registration and the previous one is then put back.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(injector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass's view if it made one; otherwise it inflates the children layout
        // without attaching it, and the fragment manager adds it to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_children, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;

        // Clearing this makes ChildrenCallback and onRefresh return early instead of touching a
        // view that no longer exists.
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Causes onViewChanged to run on this instance, because registerInjector registered it
        // with injector.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // This is an unchecked cast, and it returns null for a class that was never stored with
        // putBean.
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);

        // initData has to come after the lookup, because setupRecyclerView uses recyclerView
        // straight away.
        initData();
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public static class ChildrenFragmentBuilder extends FragmentBuilder<ChildrenFragmentBuilder, ChildrenFragment> {
        public ChildrenFragment build() {
            ChildrenFragment_ fragment_ = new ChildrenFragment_();
            // args is the bundle that FragmentBuilder collected.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
