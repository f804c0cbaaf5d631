/*
 * Adds AndroidAnnotations view binding to MySubjectsFragment. onCreate installs this fragment's
 * own notifier so that init_ registers the fragment as a listener on it. onCreateView keeps the
 * root view, and onViewCreated then fires onViewChanged. onViewChanged looks up the recycler and
 * calls setupRecycler. builder() returns a FragmentBuilder_, which creates instances that carry
 * their arguments, and beans_ holds at most one object per class.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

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

public final class MySubjectsFragment_ extends MySubjectsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before, so restoring it after
        // super.onCreate keeps this fragment's registration confined to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView. The cast is unchecked, so a
        // wrong type only shows up where the caller uses the result.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // This fallback runs only when the superclass supplies no view. attachToRoot is false
            // because the fragment manager attaches the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_my_subject, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the root dropped, internalFindViewById returns null once the view is gone.
        contentView_ = null;
        // Clearing recyclerView is what makes the null checks in the late callbacks and in the posted
        // scroll Runnable of the superclass take effect.
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on every view creation. That binds recyclerView and calls setupRecycler.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. A second put for the same class replaces
        // the first bean.
        return (T) (beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes R.id.recycler is a SuperRecyclerView. If the layout lacks that id,
        // recyclerView is null when setupRecycler runs.
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        setupRecycler();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MySubjectsFragment> {

        @Override
        public MySubjectsFragment build() {
            // Builds the subclass rather than MySubjectsFragment, so the binding above is active,
            // and attaches the args collected by FragmentBuilder.
            MySubjectsFragment_ fragment_ = new MySubjectsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
