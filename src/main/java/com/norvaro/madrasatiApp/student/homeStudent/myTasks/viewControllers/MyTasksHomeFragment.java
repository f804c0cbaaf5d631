/*
 * Subclass of MyTasksListFragment that wires its views through the AndroidAnnotations notifier.
 * onCreate registers the fragment as a view-change listener. onCreateView falls back to inflating
 * fragment_my_tasks_home. onViewCreated fires the notifier, so onViewChanged can look up the
 * recycler and progress bar and then call initialize. onDestroyView clears the view references so
 * a detached layout is not held. builder() creates instances and attaches the collected arguments.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyTasksHomeFragment extends MyTasksListFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static MyTasksHomeFragmentBuilder builder() {
        return new MyTasksHomeFragmentBuilder();
    }

    private View rootView;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    private final Map<Class<?>, Object> componentCache = new HashMap<Class<?>, Object>();

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in injectComponents goes to
        // viewBinder; the previous notifier is put back after super.onCreate.
        final OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewBinder);
        injectComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout returned by the parent class is used as is; the home layout is inflated only
        // when that returns null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_my_tasks_home, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;

        this.recyclerView = null;
        this.progressBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after rootView is set, because onViewChanged finds views through
        // internalFindViewById, which returns null while rootView is unset.
        viewBinder.notifyViewChanged((HasViews) this);
    }

    // Registers this fragment to be told when its views are available.
    private void injectComponents(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) componentCache.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        componentCache.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        this.recyclerView = finder.internalFindViewById(R.id.recycler);
        this.progressBar = finder.internalFindViewById(R.id.listProgress);

        // initialize creates the adapter and sessionManager, and loadTasks in onResume needs both,
        // so this call has to come first.
        initialize();
    }

    public static class MyTasksHomeFragmentBuilder extends FragmentBuilder<MyTasksHomeFragmentBuilder, MyTasksListFragment> {
        public MyTasksListFragment build() {
            MyTasksListFragment fragment = new MyTasksHomeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
