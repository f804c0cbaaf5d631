/*
 * Runs the statistics list screen through AndroidAnnotations runtime types. The builder puts
 * teacherId and schoolId into the fragment arguments, and onCreate reads them back into the
 * inherited fields. onCreateView supplies the layout. onViewCreated then notifies onViewChanged,
 * which finds the recycler and calls initialize() to start loading. The listener registered in
 * onCreate must be in place before onViewCreated, or initialize never runs.
 */
package com.norvaro.madrasatiApp.supervisor.statictics.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FriendsRequestFragment extends StaticticsListFragment implements BeanHolder,HasViews,OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean with one value per class key. A second putBean for the same class
     * replaces the first value.
     */
    private final java.util.Map<java.lang.Class<?>,java.lang.Object> objectsByClass = new java.util.HashMap<>();

    public static FriendsRequestFragmentBuilder builder() {
        return new FriendsRequestFragmentBuilder();
    }

    /**
     * A missing key leaves teacherId or schoolId at the int default 0, and that 0 is then sent in
     * the statistics request.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("teacherId")) {
                this.teacherId = args.getInt("teacherId");
            }
            if (args.containsKey("schoolId")) {
                this.schoolId = args.getInt("schoolId");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the global current notifier, so the registration inside inject()
        // lands on this fragment's injector. The parent notifier is restored after super.onCreate
        // so other components keep their own.
        final OnViewChangedNotifier parentInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(parentInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass wins. The local layout is inflated only when super returns
        // null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_friends_request_v2, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing recyclerView makes onResume, onRefresh and TeacherStatisticsCallback skip their
        // work once the view is gone. Clearing rootView makes internalFindViewById return null.
        rootView = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged((HasViews)this);
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) objectsByClass.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        objectsByClass.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The layout must hold a view with id recycler. Because initialize() runs on every view
        // creation, each new view restarts from page 1 with a fresh list.
        this.recyclerView = (com.malinskiy.superrecyclerview.SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        initialize();
    }

    /**
     * build() returns the base list fragment type, but the object is a FriendsRequestFragment
     * carrying the collected arguments.
     */
    public static class FriendsRequestFragmentBuilder extends FragmentBuilder<FriendsRequestFragmentBuilder, StaticticsListFragment> {
        @Override
        public com.norvaro.madrasatiApp.supervisor.statictics.controllers.StaticticsListFragment build() {
            com.norvaro.madrasatiApp.supervisor.statictics.controllers.FriendsRequestFragment fragment_ = new com.norvaro.madrasatiApp.supervisor.statictics.controllers.FriendsRequestFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FriendsRequestFragmentBuilder withTeacherId(int teacherId) {
            this.args.putInt("teacherId", teacherId);
            return this;
        }

        /**
         * Stores the id under the same key that readArguments looks for, so these two keys must
         * stay in step.
         */
        public FriendsRequestFragmentBuilder withSchoolId(int schoolId) {
            this.args.putInt("schoolId", schoolId);
            return this;
        }

    }
}
