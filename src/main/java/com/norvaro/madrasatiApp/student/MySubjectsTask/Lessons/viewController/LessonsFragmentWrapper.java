/*
 * Subclass of LessonsListFragment that binds arguments and views through the AndroidAnnotations
 * notifier API. onCreate makes its own notifier current, registers itself as a listener, reads the
 * "treeItem" argument into the parent's field, and then restores the previous notifier.
 * onCreateView keeps the root view, inflating fragment_lessons when the parent supplies none.
 * onViewCreated fires the notifier, which calls onViewChanged to find the recycler and run the
 * parent's initViews. The static builder stores the tree item in the arguments bundle so that
 * readArguments can find it later.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.Lessons.viewController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.student.selfassement.model.GetTreeByParentResponse;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonsFragmentWrapper extends LessonsListFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier that this fragment registers with during onCreate and fires in onViewCreated; it
     * drives onViewChanged.
     */
    private final OnViewChangedNotifier scope = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedInstances = new HashMap<>();
    private View rootView;

    public static LessonsFragmentWrapper.LessonsFragmentBuilder builder() {
        return new LessonsFragmentWrapper.LessonsFragmentBuilder();
    }

    /**
     * Leaves treeItem unchanged when there is no bundle or no "treeItem" key; the stored value
     * must be the serializable TreeItem that withTreeItem put there.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("treeItem")) {
                this.treeItem = (GetTreeByParentResponse.TreeItem) args.getSerializable("treeItem");
            }

        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup outside that
        // window yields no view.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes scope the static current notifier, so the
        // registerOnViewChangedListener call in injectMembers attaches this fragment to scope. The
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(this.scope);
        this.injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only when the parent returns none; attachToRoot is false because
        // the fragment manager adds the view to the container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_lessons, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing recyclerView makes the parent's onRefresh, onLessons and onError return early
        // once the view is gone.
        this.rootView = null;
        super.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must run after onCreateView has stored rootView, or internalFindViewById returns
        // null and the recycler is not found.
        this.scope.notifyViewChanged((HasViews) this);
    }

    private void injectMembers(Bundle savedInstanceState) {

        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.readArguments();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast from the map; an unknown key gives null.
        return (T) injectedInstances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedInstances.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // The recycler must be assigned before initViews, because setupRecyclerView dereferences
        // it immediately.
        super.recyclerView = (SuperRecyclerView) finder.internalFindViewById(R.id.recycler);
        super.initViews();
    }

    public static class LessonsFragmentBuilder extends FragmentBuilder<LessonsFragmentBuilder, LessonsListFragment> {

        public LessonsFragmentBuilder() {
        }

        public LessonsFragmentBuilder withTreeItem(GetTreeByParentResponse.TreeItem treeItem) {
            this.args.putSerializable("treeItem", treeItem);
            return this;
        }

        /**
         * Returns the wrapper typed as the base fragment, with the builder's bundle as its
         * arguments.
         */
        public LessonsListFragment build() {
            LessonsFragmentWrapper fragment = new LessonsFragmentWrapper();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
