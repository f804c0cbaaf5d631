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
 * Start this through builderFor, so the extras go in under the keys and types that
 * readIntentExtras expects.
 */
public final class AssignmentActivity_
    extends AssignmentActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 lifecycleHelper = new i.a.a.c.c_2();
    private final Map<Class<?> , Object > injectedComponents = new HashMap<Class<?> , Object >();

    public static AssignmentActivityBuilder builderFor(Context context) {
        return new AssignmentActivityBuilder(context);
    }

    /**
     * Only keys that are present overwrite fields, and a missing bundle or key leaves the current
     * value. It runs both on create and on setIntent.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.<Object> containsKey("lectureClassId")) {
            // This is read with getInt to match setLectureClassId(int). ExamActivity_ uses long
            // for the same key, and a type mismatch makes Bundle return 0.
            lectureClassId = (extras_.getInt("lectureClassId"));
        }
        if (extras_.<Object> containsKey("slotStart")) {
            slotStart = (extras_.getBoolean("slotStart"));
        }
        if (extras_.<Object> containsKey("studentId")) {
            studentId = (extras_.getLong("studentId"));
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is kept and restored after super.onCreate. Extras are read in
        // initialize before the superclass onCreate runs.
        final i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(lifecycleHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // The layout is set only after super.onCreate, so the bound view fields are still null
        // during the superclass onCreate.
        this.setContentView(R.layout.schedule_teacher_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload makes this same call after the superclass sets the
        // content, so any added overload must do it too.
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
        tvTour = (hasViews.a(R.id.tv_tour));
        rvTourGuide = (hasViews.a(R.id.rv_tour_guide));
        // The back button is optional, and a layout without iv_back is simply skipped.
        View view_39616633 = hasViews.a(R.id.iv_back);
        if (view_39616633 != null) {
            view_39616633.setOnClickListener(new BackClickListener(this));
        }
        // The fields are assigned first, so initViews and onViewsReady both see the bound views.
        initViews();
        onViewsReady();
    }

    public static class AssignmentActivityBuilder
        extends i.a.a.b.a_2<AssignmentActivityBuilder>
    {

        private Fragment fragment;

        public AssignmentActivityBuilder(Context context) {
            super(context, AssignmentActivity_.class);
        }

        public AssignmentActivityBuilder setLectureClassId(int lectureClassId) {
            super.a("lectureClassId", lectureClassId);
            return this;
        }

        public AssignmentActivityBuilder setSlotStart(boolean slotStart) {
            super.a("slotStart", slotStart);
            return this;
        }

        public AssignmentActivityBuilder setStudentId(long studentId) {
            super.a("studentId", studentId);
            return this;
        }

        // Starts the activity for a result, from the fragment when one is set
        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    // A non-Activity context starts without a result, so the requestCode and the
                    // options in c are not used.
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

    }

}
