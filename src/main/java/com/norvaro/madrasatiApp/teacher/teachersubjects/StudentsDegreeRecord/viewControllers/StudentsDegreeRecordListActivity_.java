/*
 * Concrete list activity that connects the degree-record layout to its base class. onCreate
 * registers this activity on its own view-change notifier, reads the subject id extra, then sets
 * the layout, which fires onViewChanged. That method finds the title, recycler, content frame and
 * main layout and sets up the back arrow. Only then does it call initViews, so the base class sees
 * bound views and a subject id.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.viewControllers.StudentsDegreeRecordBackListener;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentsDegreeRecordListActivity_
    extends StudentsDegreeRecordListActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beanHolder_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier only around init_ and super.onCreate sends this activity's
        // listener registration to its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last so that subjectId is read before onViewChanged runs initViews.
        setContentView(R.layout.activity_students_degree_record_list);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        //subjectId
        if (extras_!= null) {
            // Read with getInt; without the key, subjectId keeps whatever value it already had.
            if (extras_.containsKey("SubjectId")) {
                subjectId = extras_.getInt("SubjectId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only subjectId is refreshed; the list is not reloaded here.
        readExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beanHolder_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beanHolder_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) hasViews.internalFindViewById(R.id.recycler));
        contentFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.content_frame));
        mainLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
        View view_iv_back = hasViews.internalFindViewById(R.id.iv_back);
        if (view_iv_back!= null) {
            // Skipped when the layout has no iv_back view.
            view_iv_back.setOnClickListener(new StudentsDegreeRecordBackListener(this));
        }
        onViewsBound();
        // Runs after all view fields are assigned, since initViews works on them.
        initViews();
    }

}
