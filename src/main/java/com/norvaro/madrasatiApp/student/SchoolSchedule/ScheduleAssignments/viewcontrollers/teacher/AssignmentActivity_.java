/*
 * Subclass of AssignmentActivity that wires it up at runtime: it copies intent extras into the
 * parent's fields, binds views by id, and then hands control to onViewsBound and initViews.
 * onCreate makes this instance's OnViewChangedNotifier current while initialize registers the
 * activity as a listener, then restores the previous notifier, so only this activity's layout
 * changes reach onViewChanged. Every setContentView overload notifies that listener, so each
 * content change rebinds the fields and reruns both hooks. AssignmentActivityBuilder writes the
 * same extra keys that readIntentExtras reads.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssignmentActivity_
    extends AssignmentActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?> , Object > injectedComponents = new HashMap<Class<?> , Object >();

    public static AssignmentActivityBuilder builderFor(Context context) {
        return new AssignmentActivityBuilder(context);
    }

    private void readIntentExtras() {
        // getExtras returns null when the intent carries none. The early return then leaves
        // subjectId, hasLoaded and classId at their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        // Each key is read only when present, so a missing key never overwrites a value set
        // earlier. lectureClassId is read with getInt, matching the builder, so an extra stored as
        // a long under this key reads as 0.
        if (extras_.<Object> containsKey("lectureClassId")) {
            subjectId = (extras_.getInt("lectureClassId"));
        }
        if (extras_.<Object> containsKey("slotStart")) {
            hasLoaded = (extras_.getBoolean("slotStart"));
        }
        if (extras_.<Object> containsKey("studentId")) {
            classId = (extras_.getLong("studentId"));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here, so a view of the wrong type fails with ClassCastException
        // where the result is assigned in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current before initialize, because registerOnViewChangedListener
        // adds the listener to whichever notifier is current.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Runs before super.onCreate, so the extras and inflater are already set when the parent's
        // onCreate executes.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier means later registrations by other components go to
        // their own notifier, not to lifecycleHelper.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore, but it still notifies lifecycleHelper directly, which triggers
        // onViewChanged.
        this.setContentView(R.layout.schedule_teacher_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras from the new intent, and only the keys it contains overwrite the
        // fields.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) injectedComponents.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        // Holds one value per class key. Putting the same class again replaces the earlier value,
        // and getBean returns null for a class never put.
        injectedComponents.put(key, value);
    }

    // Binds the views once the content view is set
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = (hasViews.internalFindViewById(R.id.recycler));
        containerLayout = (hasViews.internalFindViewById(R.id.ll_main));
        emptyView = (hasViews.internalFindViewById(R.id.tv_tour));
        loadingLayout = (hasViews.internalFindViewById(R.id.rv_tour_guide));
        View backButton = hasViews.internalFindViewById(R.id.iv_back);
        // The back listener is attached only if the layout contains iv_back, while the other
        // lookups are stored even when they return null.
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        // The fields are assigned first, so onViewsBound and initViews both see the bound views.
        onViewsBound();
        initViews();
    }

    public static class AssignmentActivityBuilder
        extends ActivityIntentBuilder<AssignmentActivityBuilder>
    {

        private Fragment fragment;

        public AssignmentActivityBuilder(Context context) {
            super(context, AssignmentActivity_.class);
        }

        public AssignmentActivityBuilder setLectureClassId(int lectureClassId) {
            super.extra("lectureClassId", lectureClassId);
            return this;
        }

        public AssignmentActivityBuilder setSlotStart(boolean slotStart) {
            super.extra("slotStart", slotStart);
            return this;
        }

        public AssignmentActivityBuilder setStudentId(long studentId) {
            super.extra("studentId", studentId);
            return this;
        }

        // Starts the activity for a result, from the fragment when one is set
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // fragment is checked first so that the result is delivered to that fragment rather
            // than to its host activity.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so the intent is
                    // started plainly without the request code.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
