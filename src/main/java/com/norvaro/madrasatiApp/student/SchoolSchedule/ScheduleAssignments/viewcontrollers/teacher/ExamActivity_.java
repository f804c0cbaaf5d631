/*
 * Subclass of ExamActivity that copies intent extras into the parent's fields, binds views from
 * R.layout.schedule_teacher_exam, and then calls onViewsBound and initViews. During onCreate its
 * own OnViewChangedNotifier is made current so initialize can register the activity as a listener,
 * and the previous notifier is restored afterwards. Any setContentView overload notifies that
 * listener, so changing the content view rebinds the fields and runs both hooks again.
 * ExamActivityBuilder puts the extra keys that readIntentExtras expects.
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

public final class ExamActivity_
    extends ExamActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private final Map<Class<?> , Object > injectedComponents = new HashMap<Class<?> , Object >();

    public static ExamActivityBuilder builderFor(Context context) {
        return new ExamActivityBuilder(context);
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, the fields keep their current values.
        if (extras_ == null) {
            return ;
        }
        // Unlike in AssignmentActivity_, lectureClassId is read as a long here, matching
        // setLectureClassId(long), so an int put under this key reads as 0.
        if (extras_.<Object> containsKey("lectureClassId")) {
            subjectId = (extras_.getLong("lectureClassId"));
        }
        if (extras_.<Object> containsKey("studentId")) {
            classId = (extras_.getLong("studentId"));
        }
        if (extras_.<Object> containsKey("slotStart")) {
            hasLoaded = (extras_.getBoolean("slotStart"));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the view's real type is only checked when the result is
        // assigned to a typed field.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current before initialize, because the static registerOnViewChangedListener
        // registers with whichever notifier is current at that moment.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        // Runs before super.onCreate, so subjectId, classId, hasLoaded and inflater are set when
        // the parent's onCreate executes.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored but still reaches onViewChanged, since
        // setContentView notifies lifecycleHelper directly.
        this.setContentView(R.layout.schedule_teacher_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the keys present in the new intent overwrite the fields.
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
        // Keyed by class, so a second putBean for the same class replaces the first, and getBean
        // returns null for an unknown class.
        injectedComponents.put(key, value);
    }

    // Binds the views once the content view is set
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (hasViews.internalFindViewById(R.id.tv_title));
        recyclerView = (hasViews.internalFindViewById(R.id.recycler));
        containerLayout = (hasViews.internalFindViewById(R.id.ll_main));
        // No empty view is bound on this screen, unlike in AssignmentActivity_.
        loadingLayout = (hasViews.internalFindViewById(R.id.rv_tour_guide));
        View backButton = hasViews.internalFindViewById(R.id.iv_back);
        // Only the back button is null-checked, and the other fields are stored as found, possibly
        // null.
        if (backButton != null) {
            backButton.setOnClickListener(new ExamBackClickListener(this));
        }
        // The fields are assigned before onViewsBound and initViews, so both see the bound views.
        onViewsBound();
        initViews();
    }

    public static class ExamActivityBuilder
        extends ActivityIntentBuilder<ExamActivityBuilder>
    {

        private Fragment fragment;

        public ExamActivityBuilder(Context context) {
            super(context, ExamActivity_.class);
        }

        public ExamActivityBuilder setLectureClassId(long lectureClassId) {
            super.extra("lectureClassId", lectureClassId);
            return this;
        }

        public ExamActivityBuilder setStudentId(long studentId) {
            super.extra("studentId", studentId);
            return this;
        }

        public ExamActivityBuilder setSlotStart(boolean slotStart) {
            super.extra("slotStart", slotStart);
            return this;
        }

        // Starts the activity for a result, from the fragment when one is set
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // When a fragment is set, it receives the result through its own
            // startActivityForResult.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                // An Activity context starts the intent through ActivityCompat with lastOptions.
                // Any other context starts it without a request code, so no result comes back.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
