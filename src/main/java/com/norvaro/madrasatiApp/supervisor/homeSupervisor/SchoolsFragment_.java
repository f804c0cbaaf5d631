/*
 * Concrete subclass of SchoolsFragment that binds its views and click handler and exposes a
 * builder. onCreate installs this fragment's own OnViewChangedNotifier while init_ registers the
 * fragment with it, then restores the previous notifier. onCreateView inflates
 * fragment_supervisor_schools when the parent returns no view. onViewCreated fires the notifier,
 * which calls onViewChanged to look up the views, wire searchBtn and run after_view. onDestroyView
 * clears the view references, so callbacks that arrive later in the parent see null.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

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

public final class SchoolsFragment_ extends SchoolsFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.view.View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this fragment's notifier; the previous
        // one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_supervisor_schools, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing superRecyclerView makes pending network callbacks in the parent return early.
        superRecyclerView = null;
        et_search = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans keyed by class; getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        et_search = ((EditText) hasViews.internalFindViewById(R.id.et_search));
        {
            // The click handler is attached only if the layout contains searchBtn.
            View view = hasViews.internalFindViewById(R.id.searchBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        searchBtn();
                    }

                }
                );
            }
        }
        // Runs after the fields are set, so each new view reruns the full setup, including a fresh
        // load.
        after_view();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SchoolsFragment>
    {

        @Override
        public SchoolsFragment build() {
            // Always creates the subclass, so the view binding above applies, and passes on the
            // builder's arguments.
            SchoolsFragment_ fragment_ = new SchoolsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
