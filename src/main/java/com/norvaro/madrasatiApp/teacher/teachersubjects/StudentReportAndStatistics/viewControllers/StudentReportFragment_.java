/*
 * Adds the lifecycle wiring that StudentReportFragment relies on. onCreate briefly installs this
 * instance's notifier, registers the fragment with it, reads arguments and gets an inflater, and
 * only then lets the superclass run. After the view is inflated, onViewCreated fires
 * onViewChanged, which looks up four views by id before calling init. onDestroyView clears those
 * references again.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Subclass that binds views, injects subjectId and the inflater, and runs init. Create it
 * through builder() so the argument bundle is set.
 */
public final class StudentReportFragment_ extends StudentReportFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * This bundle key is shared by the builder's SubjectId setter and injectFragmentArguments_, so
     * both sides must use this constant.
     */
    public static final String SUBJECT_ID_ARG = "SubjectId";
    /**
     * This notifier is per instance and becomes the current global notifier only during onCreate.
     * That way the registration in init_ attaches this fragment to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backing store for getBean and putBean, keyed by class. It starts empty.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was in place before. That notifier is restored
        // after super.onCreate, so later registrations elsewhere go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Running init_ before super.onCreate means subjectId and mLayoutInflater are already set
        // while the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any lookup made then yields
        // null.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view. The report layout is inflated only when it
        // returns null, and it is not attached to container because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.activity_student_report_and_statistics, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and the bound views lets the old view hierarchy be released while the
        // fragment object itself may live on.
        contentView_ = null;
        toolbar = null;
        titleView = null;
        recyclerView = null;
        contentFrame = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is expected to be non-null here because onCreate runs after the fragment
        // is attached.
        mLayoutInflater = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged, which binds the fields and then calls init, so loading
        // starts only once the views exist.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StudentReportFragment_.FragmentBuilder_ builder() {
        return new StudentReportFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // This is an unchecked cast, and it returns null when no bean was stored under that class.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = (RelativeLayout) hasViews.internalFindViewById(R.id.toolbar);
        titleView = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        recyclerView = (SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler);
        contentFrame = (FrameLayout) hasViews.internalFindViewById(R.id.content_frame);
        // init is called only after all four fields are assigned, and again each time a new view
        // is created.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without this argument subjectId stays 0.
            if (args_.containsKey(SUBJECT_ID_ARG)) {
                subjectId = args_.getInt(SUBJECT_ID_ARG);
            }
        }
    }

    /**
     * Arguments collect in the inherited args bundle, which build() hands to a new fragment. For
     * example, builder().SubjectId(5).build() yields a fragment whose subjectId is 5 after
     * onCreate.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<StudentReportFragment_.FragmentBuilder_, StudentReportFragment> {

        @Override
        public StudentReportFragment build() {
            StudentReportFragment_ fragment_ = new StudentReportFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public StudentReportFragment_.FragmentBuilder_ SubjectId(int subjectId) {
            args.putInt(SUBJECT_ID_ARG, subjectId);
            return this;
        }

    }
}
