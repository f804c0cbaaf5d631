package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the exam list screen: it reads extras, sets the layout, binds views and wires the tab,
 * filter and back clicks.
 */
public final class ExamActivity_
    extends ExamListActivity
    implements i.a.a.a.a_2, i.a.a.c.a_2, i.a.a.c.b_2
{

    private final i.a.a.c.c_2 viewHelper = new i.a.a.c.c_2();
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object> ();
    public ExamActivity_() {
    }

    public static ExamActivity_.ExamActivityBuilder builder(Context context) {
        return new ExamActivity_.ExamActivityBuilder(context);
    }

    /**
     * The "subjectId" extra goes into selectedId2 and "ExamId" goes into examId. Keys must match
     * the builder exactly, and a missing key leaves the field unchanged.
     */
    private void readIntentExtras() {
        Bundle localExtras = getIntent().getExtras();
        if (localExtras!= null) {
            if (localExtras.containsKey("subjectId")) {
                selectedId2 = localExtras.getInt("subjectId");
            }
            if (localExtras.containsKey("ExamId")) {
                examId = localExtras.getInt("ExamId");
            }
        }
    }

    @Override
    public<T extends View> T a(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewHelper is swapped in for the duration of initialize and super.onCreate, and the
        // returned value is restored afterwards.
        i.a.a.c.c_2 previousNotifier = i.a.a.c.c_2.a(viewHelper);
        initialize(savedInstanceState);
        // The superclass onCreate runs before the layout is set, so the view fields are still null
        // there.
        super.onCreate(savedInstanceState);
        i.a.a.c.c_2.a(previousNotifier);
        // Setting the layout here triggers view binding through the setContentView override.
        setContentView(R.layout.activity_teacher_exam);
    }

    /**
     * Every overload passes this in as the finder, so binding happens whichever overload is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.a(((i.a.a.c.a_2) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads its extras. Keys missing from it keep their previous values.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        inflater = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.a(((i.a.a.c.a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.a(((i.a.a.c.a_2) this));
    }

    /**
     * Lookups go through a(id), which calls findViewById, so a content view must already be set.
     */
    @Override
    public void a(i.a.a.c.a_2 finder) {
        titleView21 = ((TextView) finder.a(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.a(R.id.recycler));
        finishedTabText = ((TextView) finder.a(R.id.tv_finished));
        finishedTabLine = ((LinearLayout) finder.a(R.id.ll_dash_finished));
        scheduledTabText = ((TextView) finder.a(R.id.tv_scheduled));
        scheduledTabLine = ((LinearLayout) finder.a(R.id.ll_dash_scheduled));
        currentTabText = ((TextView) finder.a(R.id.tv_current));
        currentTabLine = ((LinearLayout) finder.a(R.id.ll_dash_current));
        contentLayout = ((LinearLayout) finder.a(R.id.ll_main));
        rootLayout = ((RelativeLayout) finder.a(R.id.rv_tour_guide));
        final View current_exams = finder.a(R.id.ll_current);
        final View scheduled_exams = finder.a(R.id.ll_scheduled);
        final View finished_exams = finder.a(R.id.ll_finished);
        final View filter = finder.a(R.id.iv_filter);
        final View back = finder.a(R.id.iv_back);
        // Views missing from the layout get no listener instead of causing a crash.
        if (current_exams!= null) {
            current_exams.setOnClickListener(new ReloadClickListener(this));
        }
        if (scheduled_exams!= null) {
            scheduled_exams.setOnClickListener(new ScheduledClickListener2(this));
        }
        if (finished_exams!= null) {
            finished_exams.setOnClickListener(new FinishedClickListener2(this));
        }
        if (filter!= null) {
            filter.setOnClickListener(new FilterClickListener(this));
        }
        if (back!= null) {
            back.setOnClickListener(new BackClickListener2(this));
        }
        // Runs only after every view field above has been assigned.
        initViews();
        loadCryptoKeys();
    }

    public static class ExamActivityBuilder
        extends i.a.a.b.a_2<ExamActivityBuilder>
    {

        private Fragment fragment;

        public ExamActivityBuilder(Context context) {
            super(context, ExamActivity_.class);
        }

        /**
         * The request code only takes effect when starting from an Activity. Otherwise
         * startActivity is called, which delivers no result.
         */
        @Override
        public i.a.a.b.f_2 b(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(b, requestCode);
            } else {
                if (a instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) a), b, requestCode, c);
                } else {
                    a.startActivity(b);
                }
            }
            return new i.a.a.b.f_2(a);
        }

        /**
         * Stored under "ExamId", which is the key readIntentExtras expects.
         */
        public ExamActivityBuilder examId(int examId) {
            super.a("ExamId", examId);
            return this;
        }

        public ExamActivityBuilder subjectId(int subjectId) {
            super.a("subjectId", subjectId);
            return this;
        }

    }

}
