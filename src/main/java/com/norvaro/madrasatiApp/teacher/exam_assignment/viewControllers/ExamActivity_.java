/*
 * Concrete activity built on ExamListActivity that copies the subjectId and ExamId extras into its
 * fields, binds its views when the layout is set, and wires click listeners on three tab views, a
 * filter button and a back button. onCreate installs its own notifier around initialize and the
 * parent onCreate, then restores the old one. It then sets the layout, which fires onViewChanged
 * and finally afterViews. The nested builder writes the extra keys that readIntentExtras reads.
 */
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
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamActivity_
    extends ExamListActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Gathers the listener registered in initialize. Every setContentView overload notifies it, so
     * onViewChanged re-binds the fields after each layout change.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Beans stored per class for this instance. putBean overwrites any earlier value for the same
     * class.
     */
    private final Map<Class<?>, Object> injectedObjects = new HashMap<Class<?>, Object> ();
    public ExamActivity_() {
    }

    public static ExamActivity_.ExamActivityBuilder builder(Context context) {
        return new ExamActivity_.ExamActivityBuilder(context);
    }

    /**
     * The "subjectId" extra goes into selectedSubjectId and "ExamId" goes into examId. Keys must match
     * the builder exactly, and a missing key leaves the field unchanged.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("subjectId")) {
                selectedSubjectId = extras.getInt("subjectId");
            }
            if (extras.containsKey("ExamId")) {
                examId = extras.getInt("ExamId");
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewHelper routes the registerOnViewChangedListener call in initialize to
        // this activity. The saved notifier is put back right after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // The extras and the inflater are set before the parent onCreate runs, so its code can
        // read examId and selectedSubjectId.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs with the old notifier back in place. The override below still notifies viewHelper,
        // which binds the views.
        setContentView(R.layout.activity_teacher_exam);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes examId and selectedSubjectId from its extras. Keys it lacks keep
        // their earlier values.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        inflater = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        inflater = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        readIntentExtras();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored. The cast is unchecked, so a wrongly
        // typed stored value fails only where the result is used.
        return (T) injectedObjects.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        injectedObjects.put(key, value);
    }

    /**
     * Lookups go through internalFindViewById(id), which calls findViewById, so a content view must already be set.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        titleText = ((TextView) finder.internalFindViewById(R.id.tv_title));
        recyclerView = ((SuperRecyclerView) finder.internalFindViewById(R.id.recycler));
        finishedTabText = ((TextView) finder.internalFindViewById(R.id.tv_finished));
        finishedTabLine = ((LinearLayout) finder.internalFindViewById(R.id.ll_dash_finished));
        scheduledTabText = ((TextView) finder.internalFindViewById(R.id.tv_scheduled));
        scheduledTabLine = ((LinearLayout) finder.internalFindViewById(R.id.ll_dash_scheduled));
        currentTabText = ((TextView) finder.internalFindViewById(R.id.tv_current));
        currentTabLine = ((LinearLayout) finder.internalFindViewById(R.id.ll_dash_current));
        contentLayout = ((LinearLayout) finder.internalFindViewById(R.id.ll_main));
        rootLayout = ((RelativeLayout) finder.internalFindViewById(R.id.rv_tour_guide));
        // Kept in locals only, since these views need just a click handler.
        final View current_exams = finder.internalFindViewById(R.id.ll_current);
        final View scheduled_exams = finder.internalFindViewById(R.id.ll_scheduled);
        final View finished_exams = finder.internalFindViewById(R.id.ll_finished);
        final View filter = finder.internalFindViewById(R.id.iv_filter);
        final View back = finder.internalFindViewById(R.id.iv_back);
        // A null check per view means a layout lacking that id still loads, with that control left
        // without a handler.
        if (current_exams!= null) {
            current_exams.setOnClickListener(new ReloadClickListener(this));
        }
        if (scheduled_exams!= null) {
            scheduled_exams.setOnClickListener(new ScheduledClickListener2(this));
        }
        if (finished_exams!= null) {
            finished_exams.setOnClickListener(new FinishedClickListener2(this));
        }
        // Only this activity binds a filter button; AssignmentActivity_ has none.
        if (filter!= null) {
            filter.setOnClickListener(new FilterClickListener(this));
        }
        if (back!= null) {
            back.setOnClickListener(new BackClickListener2(this));
        }
        // Called last, after every field and handler above is set, so it can use the bound views.
        // Ids missing from the layout leave their fields null.
        afterViews();
    }

    public static class ExamActivityBuilder
        extends ActivityIntentBuilder<ExamActivityBuilder>
    {

        private Fragment fragment;

        public ExamActivityBuilder(Context context) {
            super(context, ExamActivity_.class);
        }

        /**
         * Chooses how to start. A set fragment gets the result; an Activity context uses
         * ActivityCompat with requestCode and lastOptions; any other context uses startActivity,
         * which drops requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Example: examId(42) stores 42 under ExamId, which readIntentExtras copies into examId. A
         * different spelling here would leave examId unset.
         */
        public ExamActivityBuilder examId(int examId) {
            super.extra("ExamId", examId);
            return this;
        }

        public ExamActivityBuilder subjectId(int subjectId) {
            super.extra("subjectId", subjectId);
            return this;
        }

    }

}
