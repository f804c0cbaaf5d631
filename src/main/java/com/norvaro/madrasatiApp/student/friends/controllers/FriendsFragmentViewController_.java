/*
 * Subclass of FriendsFragmentViewController that binds its annotated views and click handler and
 * then runs after_view. In onCreate it makes its own OnViewChangedNotifier current and registers
 * itself. onCreateView keeps the root view, onViewCreated fires the notifier, and onViewChanged
 * looks up superRecyclerView, et_search and the search button before calling after_view.
 * onDestroyView clears those references, which the parent's async callbacks check for null. A
 * nested builder creates instances with arguments.
 */
package com.norvaro.madrasatiApp.student.friends.controllers;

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

public final class FriendsFragmentViewController_ extends FriendsFragmentViewController implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Its own notifier is current only while init_ registers this fragment, then the previous
        // one is restored so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null before onCreateView and after onDestroyView, while contentView_ is
        // null.
        View view = contentView_;
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the fragment_friends layout is inflated without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_friends, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets pending responses in the superclass see superRecyclerView
        // as null and return early.
        contentView_ = null;
        superRecyclerView = null;
        et_search = null;

    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged only after the superclass has handled the view, so bindings
        // happen once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }
    @Override
    public void onViewChanged(HasViews hasViews) {
        superRecyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        et_search = (EditText) hasViews.internalFindViewById(R.id.et_search);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        // The click listener is set only if the layout contains a searchBtn view.
        if (view_searchBtn!=null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    FriendsFragmentViewController_.this.searchBtn();
                }

            });
        }

        // after_view runs last, once every view field is assigned, because it reads
        // superRecyclerView and et_search.
        after_view();
    }

    /**
     * A replica of Fragment's Builder class in order to initiate Fragment's arguments in a "fluent" manner.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FriendsFragmentViewController> {

        @Override
        public FriendsFragmentViewController build() {
            // build returns this subclass so the view binding above applies, with the builder's
            // args set as the fragment arguments.
            FriendsFragmentViewController_ fragment_ = new FriendsFragmentViewController_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Beans are stored per class in a plain map; a class never put yields null.
        return (T)beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

}
