/*
 * Subclass of the request fragment that performs the view wiring its annotations declare. It
 * inflates fragment_friends_request when the parent supplies no view, looks up the recycler by id,
 * and then calls after_view. onCreate registers this object with its own notifier, and
 * onViewCreated fires that notifier, which leads to onViewChanged. onDestroyView clears the view
 * references it holds, and builder() returns a builder that creates this subclass with arguments.
 */
package com.norvaro.madrasatiApp.student.friends.controllers;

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

public final class SchoolFriendsRequestFragmentViewController_
        extends SchoolFriendsRequestFragmentViewController
        implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only around init_, so the registration in init_
        // reaches it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is unset.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is used if it creates one; otherwise the layout is inflated without
        // attaching, and the fragment manager adds it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_friends_request, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // A null superRecyclerView makes any pending loadData callback return early.
        superRecyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's setup and triggers onViewChanged on the registered listener.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The recycler must be assigned before after_view, because InitRecyclerView uses it at
        // once.
        superRecyclerView = hasViews.internalFindViewById(R.id.recycler);
        after_view();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SchoolFriendsRequestFragmentViewController> {
        @Override
        public SchoolFriendsRequestFragmentViewController build() {
            // Creating this subclass, not the parent, is what makes the wiring above run; args
            // holds whatever was set on the builder.
            SchoolFriendsRequestFragmentViewController_ fragment_ = new SchoolFriendsRequestFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
