/*
 * Extends the fragment to wire its views and run init. onCreate briefly installs this instance's
 * notifier so that init_ registers the fragment with it, then puts the previous notifier back.
 * onCreateView keeps the root view, and internalFindViewById searches only that root. After each
 * view creation the notifier calls onViewChanged, which looks up the recycler, search field and
 * search button. onDestroyView drops these references so the next view gets fresh ones, and the
 * builder creates instances that carry its argument bundle.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the annotated views and the click handler, then calls init once each
 * view is created.
 */
public final class RalmeFenFragment_
    extends RalmeFenFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, so it can be restored after
        // super.onCreate; the listener registered in init_ goes to onViewChangedNotifier_ only
        // while it is installed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView and after onDestroyView there is no root, so each lookup yields null
        // and onViewChanged would store null views and attach no click listener.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflate, container, savedInstanceState);
        // The fragment_reading_club layout is inflated only when the superclass builds no view; it
        // is not attached to container because the framework adds the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflate.inflate(R.layout.fragment_reading_club, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and bound views stops the fragment from holding a destroyed hierarchy
        // while the instance itself lives on.
        contentView_ = null;
        recyclerView = null;
        searchInput = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, so views are bound and init runs on every view
        // creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends Object> T getBean(Class<T> beanClass) {
        // Returns null when no bean was put for that class; the unchecked cast relies on putBean
        // pairing each class with a value of that type.
        return ((T)beans_.get(beanClass));
    }

    @Override
    public<T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * This class is a builder for creating a fragment depending on the {@link com.norvaro.madrasatiApp.student.ralmeFen.viewControllers.RalmeFenFragment} class
     * annotations and particularly its component fragments.
     * It must be used to get a fragment instance in association with an activity.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RalmeFenFragment>
    {


        @Override
        public RalmeFenFragment build() {
            RalmeFenFragment_ fragment_ = new RalmeFenFragment_();
            // args is the bundle filled through the inherited builder methods, and each build call
            // makes a new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        searchInput = ((EditText) hasViews.internalFindViewById(R.id.et_search));
        {
            View view = hasViews.internalFindViewById(R.id.searchBtn);
            // If the layout has no searchBtn, no click handler is attached and performSearch is
            // never reached from a button click.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RalmeFenFragment_.this.performSearch();
                    }

                });
            }
        }
        // Runs last, so init sees every bound view.
        init();
    }

}
