/*
 * Statistics counterpart of StudentReportActivity_. It uses the same layout, reads the same
 * "Title" and "SubjectId" extras and binds the same title, recycler and content frame, with
 * StudentStatisticsBackClickListener on the back button. onCreate makes a per-instance notifier
 * current while initFromBundle registers the activity and reads the extras. It then restores the
 * earlier notifier and sets the layout. Each setContentView variant notifies that notifier, so
 * onViewChanged rebinds the views and calls afterViews.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentReportAndStatistics.viewControllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;

public final class StudentStatisticsActivity_ extends StudentStatisticsActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String TITLE_EXTRA = "Title";
    /**
     * These are the same key strings as in StudentReportActivity_, so an intent carrying them
     * fills either screen.
     */
    public static final String SUBJECT_ID_EXTRA = "SubjectId";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

    /**
     * A missing key leaves its field unchanged, and a null extras bundle leaves both fields
     * unchanged.
     */
    private void loadExtras() {
        android.os.Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(StudentStatisticsActivity_.TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(SUBJECT_ID_EXTRA)) {
                subjectId = extras_.getInt(SUBJECT_ID_EXTRA);
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier previousPopulatingContext = OnViewChangedNotifier.replaceNotifier(injector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousPopulatingContext);
        // Setting the layout after the notifier is restored still reaches this activity, because
        // the listener was registered on injector and setContentView notifies injector directly.
        setContentView(R.layout.activity_student_report_and_statistics);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    private void initFromBundle(Bundle savedInstanceState_) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never passed to putBean.
        return (T) instances.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        instances.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // These lookups return null for ids absent from the layout, and the back click listener is
        // set only when iv_back exists.
        titleView = ((TextView) finder.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        contentFrame = ((FrameLayout) finder.internalFindViewById(R.id.content_frame));
        View view = finder.internalFindViewById(R.id.iv_back);
        if (view != null) {
            view.setOnClickListener(new StudentStatisticsBackClickListener(this));
        }
        // afterViews runs last, so it sees every bound field.
        afterViews();
    }

}
