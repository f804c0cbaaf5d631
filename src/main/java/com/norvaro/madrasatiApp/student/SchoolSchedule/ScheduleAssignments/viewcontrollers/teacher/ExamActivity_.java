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

/**
 * Start this through builderFor, so the extras match the keys and types read in readIntentExtras.
 */
public final class ExamActivity_
    extends BaseExamActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 lifecycleHelper = new i.a.a.c.c_2();
    private final Map<Class<?> , Object > injectedComponents = new HashMap<Class<?> , Object >();

    public static ExamActivityBuilder builderFor(Context context) {
        return new ExamActivityBuilder(context);
    }

    /**
     * A missing bundle or key leaves the field unchanged. This runs on create and again whenever
     * setIntent is called.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.<Object> containsKey("lectureClassId")) {
            // This is read with getLong to match setLectureClassId(long). AssignmentActivity_
            // stores the same key as an int, and mismatched types read as 0.
            lectureClassId = (extras_.getLong("lectureClassId"));
        }
        if (extras_.<Object> containsKey("studentId")) {
            studentId = (extras_.getLong("studentId"));
        }
        if (extras_.<Object> containsKey("slotStart")) {
            slotStart = (extras_.getBoolean("slotStart"));
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is restored after super.onCreate. Extras are already read before
        // the superclass onCreate runs.
        final i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(lifecycleHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // The views are bound only after this, so they are null during super.onCreate.
        this.setContentView(R.layout.schedule_teacher_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload repeats this call after the superclass sets the content.
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

    // Binds the views once the content view is set
    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        tvTitle = (hasViews.a(R.id.tv_title));
        recycler = (hasViews.a(R.id.recycler));
        llMain = (hasViews.a(R.id.ll_main));
        rvTourGuide = (hasViews.a(R.id.rv_tour_guide));
        // The back button is optional, and nothing is attached when iv_back is absent.
        View view_39616633 = hasViews.a(R.id.iv_back);
        if (view_39616633 != null) {
            view_39616633.setOnClickListener(new ExamBackClickListener(this));
        }
        // The fields are assigned before initViews and onViewsReady, so both see the bound views.
        initViews();
        onViewsReady();
    }

    public static class ExamActivityBuilder
        extends i.a.a.b.a_2<ExamActivityBuilder>
    {

        private Fragment fragment;

        public ExamActivityBuilder(Context context) {
            super(context, ExamActivity_.class);
        }

        public ExamActivityBuilder setLectureClassId(long lectureClassId) {
            super.a("lectureClassId", lectureClassId);
            return this;
        }

        public ExamActivityBuilder setStudentId(long studentId) {
            super.a("studentId", studentId);
            return this;
        }

        public ExamActivityBuilder setSlotStart(boolean slotStart) {
            super.a("slotStart", slotStart);
            return this;
        }

        // Starts the activity for a result, from the fragment when one is set
        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    // The options in c are passed only on this path. A plain Context start ignores
                    // the requestCode.
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

    }

}
