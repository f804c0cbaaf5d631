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

/**
 * No builder is shown here, so callers must put "id" and "lectureId" as long and "is_exam" as
 * boolean.
 */
public final class StudentsExamAssignmentActivity_
    extends StudentsExamAssignmentActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 lifecycleHelper = new i.a.a.c.c_2();
    private final Map<Class<?> , Object > injectedComponents = new HashMap<Class<?> , Object >();

    /**
     * Only present keys overwrite fields. This runs on create and on every setIntent.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.<Object> containsKey("id")) {
            id = (extras_.getLong("id"));
        }
        if (extras_.<Object> containsKey("lectureId")) {
            lectureId = (extras_.getLong("lectureId"));
        }
        if (extras_.<Object> containsKey("is_exam")) {
            // The extra key is "is_exam", not the field name isExam.
            isExam = (extras_.getBoolean("is_exam"));
        }
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(lifecycleHelper);
        initialize(savedInstanceState);
        // The extras are read before the superclass onCreate runs.
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // The views are bound only after this layout is set, so they are null during
        // super.onCreate.
        this.setContentView(R.layout.activity_schedule_students_answers);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

    // Binds the views once the content view is set
    @Override
    public void a(i.a.a.c.a_2 hasViews) {
        tvTitle = (hasViews.a(R.id.tv_title));
        recycler = (hasViews.a(R.id.recycler));
        llFooter = (hasViews.a(R.id.ll_footer));
        // The back button is optional, and a missing iv_back is skipped.
        View view_39616633 = hasViews.a(R.id.iv_back);
        if (view_39616633 != null) {
            view_39616633.setOnClickListener(new StudentsExamBackClickListener(this));
        }
        // The fields are bound before initViews and onViewsReady run.
        initViews();
        onViewsReady();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.a((i.a.a.c.a_2) this);
    }

}
