/*
 * Subclass of StudentAwardsFragment that binds its annotated view fields and triggers after_view.
 * onCreate registers the fragment with a view-change notifier, and onCreateView keeps the inflated
 * root. onViewCreated fires the notifier, whose onViewChanged looks up the four views by id and
 * starts the data load. onDestroyView clears those references, which the parent's network
 * callbacks check for null, and instances are made through builder().
 */
package com.norvaro.madrasatiApp.student.StudentAwards.viewcontrollers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentAwardsFragment_ extends StudentAwardsFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so registration goes to this
        // fragment's own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, since lookups go through the
        // stored root view.
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent supplies no view, the awards layout is inflated without attaching it; the
        // container adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_student_awards, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated so the root is already stored; this triggers
        // onViewChanged and hence after_view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        progress_layout = null;
        stars_count = null;
        like_count = null;
        dislike_count = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        progress_layout = (LinearLayout) hasViews.internalFindViewById(R.id.progress_layout);
        stars_count = (TextView) hasViews.internalFindViewById(R.id.stars_count);
        like_count = (TextView) hasViews.internalFindViewById(R.id.like_count);
        dislike_count = (TextView) hasViews.internalFindViewById(R.id.dislike_count);
        // Called last so getData finds progress_layout and the text views already bound.
        after_view();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, StudentAwardsFragment> {


        @Override
        public StudentAwardsFragment build() {
            // Builds this subclass, not the parent, so view binding happens; the builder's
            // arguments become the fragment's arguments.
            StudentAwardsFragment_ fragment_ = new StudentAwardsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
