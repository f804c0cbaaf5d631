/*
 * Concrete ActivityListFragment built through its Builder, which stores subjectId and listStatus
 * as arguments that onCreate reads back. View binding uses the AndroidAnnotations notifier: after
 * the view is created, onViewChanged looks up the recycler and calls initViews. onDestroyView
 * clears the view fields, and the base class's null checks then drop late results.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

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

public final class StatusActivityListFragment extends ActivityListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only keys present in the bundle overwrite the fields, so a missing listStatus stays null.
     */
    private void readArguments() {
        Bundle args = getArguments();
         if (args == null) {
            return;
        }
        if (args.containsKey("subjectId")) {
            subjectId = args.getInt("subjectId");
        }
        if (args.containsKey("listStatus")) {
            listStatus = args.getString("listStatus");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // The notifier is swapped in only while dependencies are injected, so the registration in
       // injectDependencies goes to this fragment's injector. The previous notifier is restored
       // afterwards.
       OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Arguments are read before super.onCreate runs.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
         // The superclass view is used when it returns one; otherwise the list layout is inflated
         // here.
         rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_list_newt, container, false);
        }

         return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // Clearing recyclerView makes loadActivities, showActivities, onRefresh and
        // ScrollOffsetRunnable return early until a new view is bound.
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in injectDependencies, which is this
        // fragment.
        injector.notifyViewChanged((HasViews) this);
    }

    private void injectDependencies(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) components.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        components.put(key, value);
    }

     @Override
    public void onViewChanged(HasViews hasViews) {
        // The recycler must be bound before initViews runs, because the next onResume only runs
        // initRecycler when recyclerView is non-null.
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        initViews();
    }

    public static class Builder extends FragmentBuilder<Builder, ActivityListFragment> {
        public ActivityListFragment build() {
            ActivityListFragment fragment = new StatusActivityListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder withSubjectId(int value) {
            args.putInt("subjectId", value);
            return this;
        }

        /**
         * The key must match the one read in readArguments.
         */
        public Builder withListStatus(String value) {
            args.putString("listStatus", value);
            return this;
        }

    }
}
