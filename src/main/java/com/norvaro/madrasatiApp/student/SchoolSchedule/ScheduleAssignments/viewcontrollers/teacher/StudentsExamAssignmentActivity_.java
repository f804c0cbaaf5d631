/*
 * Subclass of StudentsExamAssignmentActivity that reads the exam or assignment id, the lecture id
 * and the exam flag from the intent. It sets R.layout.activity_schedule_students_answers and binds
 * the title, list and footer before calling initViews. As in the other screens, onCreate makes
 * lifecycleHelper current while initialize registers the activity, then restores the previous
 * notifier. Every setContentView overload notifies that notifier, so views are rebound on each
 * content change.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * No builder is shown here, so callers must put "id" (the exam or assignment) and "lectureId" as
 * long and "is_exam" as boolean.
 */
public final class StudentsExamAssignmentActivity_
    extends StudentsExamAssignmentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?> , Object > injectedComponents = new HashMap<Class<?> , Object >();

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, examId, groupId and isExam keep their current values, and an absent key
        // likewise leaves its field untouched.
        if (extras_ == null) {
            return ;
        }
        if (extras_.<Object> containsKey("id")) {
            examId = (extras_.getLong("id"));
        }
        if (extras_.<Object> containsKey("lectureId")) {
            // The lectureId extra is stored in groupId.
            groupId = (extras_.getLong("lectureId"));
        }
        if (extras_.<Object> containsKey("is_exam")) {
            isExam = (extras_.getBoolean("is_exam"));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Registration must happen while lifecycleHelper is current, and before super.onCreate so
        // that the extras are already set when the parent's onCreate runs.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through lifecycleHelper even though the previous notifier has
        // been restored.
        this.setContentView(R.layout.activity_schedule_students_answers);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class never put, and putBean replaces any earlier value for the same
        // class.
        return (T) injectedComponents.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedComponents.put(key, value);
    }

    // Binds the views once the content view is set
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = (hasViews.internalFindViewById(R.id.recycler));
        // The footer view ll_footer is what fills loadingLayout on this screen.
        loadingLayout = (hasViews.internalFindViewById(R.id.ll_footer));
        View backButton = hasViews.internalFindViewById(R.id.iv_back);
        // Only the back button is null-checked before use, and the other lookups are stored as
        // returned.
        if (backButton != null) {
            backButton.setOnClickListener(new StudentsExamBackClickListener(this));
        }
        // The fields are bound before initViews runs.
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

}
