/*
 * The posts fragment for one tab. onCreate swaps in its notifier so initialize can register this
 * fragment and read the tab item from the arguments. onCreateView inflates the layout, and
 * onViewCreated then sends notifyViewChanged. onViewChanged binds recyclerView and calls setup,
 * which requests page 1. onDestroyView nulls the view references so late responses are dropped.
 * FragmentBuilder puts the tab item into the arguments this class reads.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.schoolCommunity.postsList.model.tabClassRoomItem;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolCommunityFragment extends PostsListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The inflated view, kept so internalFindViewById can search it; it is null outside the view's
     * lifetime.
     */
    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> viewRegistry = new HashMap<>();

    public static SchoolCommunityFragment.FragmentBuilder builder() {
        return new SchoolCommunityFragment.FragmentBuilder();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // This key must match the one withTabItem writes. Without it, currentTab stays unset and
        // the first loadPage fails.
        if (args != null && args.containsKey("tabClassRoomItem")) {
            this.currentTab = (tabClassRoomItem) args.getSerializable("tabClassRoomItem");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View rootView = this.rootView;
        // Before onCreateView or after onDestroyView, lookups give null instead of failing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialize runs while this fragment's own notifier is current, so its registration lands
        // there; the prior notifier is restored afterwards.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The view is inflated without attaching it to the container, because the fragment
            // system adds the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_school_community, container, false);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // PostsCallback checks this null to skip responses that arrive after the view is gone.
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so internalFindViewById(int) can find the recycler.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) viewRegistry.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        viewRegistry.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Each new view binds its recycler and calls setup again, which builds a new adapter and
        // sends a request.
        recyclerView = (SuperRecyclerView) viewFinder.internalFindViewById(R.id.recycler);
        setup();
    }

    /**
     * build returns the fragment as PostsListFragment, so the pager adapter sees only the base
     * type.
     */
    public static class FragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<SchoolCommunityFragment.FragmentBuilder, PostsListFragment> {
        public PostsListFragment build() {
            SchoolCommunityFragment fragment = new SchoolCommunityFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public SchoolCommunityFragment.FragmentBuilder withTabItem(tabClassRoomItem item) {
            // Stored as Serializable, which tabClassRoomItem implements; readArguments reads it
            // back under the same key.
            args.putSerializable("tabClassRoomItem", item);
            return this;
        }
    }
}
