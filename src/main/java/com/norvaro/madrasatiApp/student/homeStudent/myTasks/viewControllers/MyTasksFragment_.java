/*
 * Wires views into the task list fragment and drives its setup from the fragment lifecycle.
 * onCreate makes this instance's notifier current while registering as its listener, then restores
 * the previous one. onCreateView keeps or inflates the content view. onViewCreated fires the
 * notifier, whose call to onViewChanged binds recyclerView and progressBar by id and runs
 * initialize(). onDestroyView clears those references, and FragmentBuilder_ creates instances
 * carrying the builder's arguments.
 */
package com.norvaro.madrasatiApp.student.homeStudent.myTasks.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires views and the lifecycle for MyTasksListFragment; instances come from
 * builder().
 */
public final class MyTasksFragment_
        extends MyTasksListFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener that init_ registers goes into whichever notifier is current, so the swap
        // must come before init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations out of this fragment's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView and after onDestroyView there is no view, so every lookup yields
        // null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, the layout is inflated without attaching it to the
        // container, leaving that to the caller.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_tasks_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are dropped with the view. A later onCreateView rebinds them and runs
        // initialize() again, which builds a new adapter over the same tasks.
        contentView_ = null;
        recyclerView = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass so its view setup is done first; this dispatches to
        // onViewChanged with this fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyTasksFragment_.FragmentBuilder_ builder() {
        return new MyTasksFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Yields null for a class never stored.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // One bean per class; storing again for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views must be bound before initialize() runs, because it uses recyclerView at once.
        recyclerView = hasViews.internalFindViewById(R.id.recycler);
        progressBar = hasViews.internalFindViewById(R.id.listProgress);
        initialize();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MyTasksFragment_.FragmentBuilder_, MyTasksListFragment> {

        @Override
        public MyTasksListFragment build() {
            MyTasksFragment_ fragment_ = new MyTasksFragment_();
            // Arguments are set before the fragment is returned, so getArguments sees them.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
