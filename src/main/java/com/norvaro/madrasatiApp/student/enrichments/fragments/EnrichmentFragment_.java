/*
 * Subclass of EnrichmentFragment that carries out the view binding, argument injection and click
 * wiring its annotations describe. onCreate registers this fragment on its own
 * OnViewChangedNotifier and reads the subject_id argument. onCreateView keeps the inflated layout
 * in contentView_, and onViewCreated fires the notifier, which calls onViewChanged to look up
 * views, attach the search button click and then run AfterView. onDestroyView clears the view
 * references so the parent's null checks detect a destroyed view, and FragmentBuilder_ creates
 * instances with the subject id stored in their arguments.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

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

public final class EnrichmentFragment_
        extends EnrichmentFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder and by argument injection.
     */
    public static final String SUBJECT_ID_ARG = "subject_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration done in init_ attaches to it, then
        // restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the layout when the parent returns no view; it is not attached
        // to the container here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_enrichments, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes the parent's null checks on superRecyclerView skip late network
        // responses.
        contentView_ = null;
        superRecyclerView = null;
        search = null;
        titleTextView = null;
        titleImageView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class never stored with putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All views are assigned before AfterView runs, so it can use search and the title views;
        // the search button click is wired only if that view exists.
        superRecyclerView = hasViews.internalFindViewById(R.id.recycler);
        search = hasViews.internalFindViewById(R.id.search);
        titleTextView = hasViews.internalFindViewById(R.id.titlebar_textview);
        titleImageView = hasViews.internalFindViewById(R.id.titlebar_imgview);
        View viewById = hasViews.internalFindViewById(R.id.searchBtn);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    performSearch();
                }
            });
        }
        AfterView();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // subject_id keeps its default of -1 when there are no arguments or the key is absent.
        if (args != null) {
            if (args.containsKey(SUBJECT_ID_ARG)) {
                subject_id = (args.getInt(SUBJECT_ID_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, EnrichmentFragment> {

        @Override
        public EnrichmentFragment build() {
            // Always produces this subclass, so the binding and injection above take effect for
            // built fragments.
            EnrichmentFragment_ fragment_ = new EnrichmentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ subject_id(int subject_id) {
            args.putInt(SUBJECT_ID_ARG, subject_id);
            return this;
        }
    }
}
