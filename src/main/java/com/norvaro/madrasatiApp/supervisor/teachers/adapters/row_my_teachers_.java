/*
 * Sets up the teacher row's views and buttons once its layout has been inflated, using the
 * AndroidAnnotations view-change notifier. Each constructor registers this row with its own
 * notifier. onFinishInflate fires that notifier once, and onViewChanged then looks up the name,
 * school and image views for TeacherRow and attaches four click listeners that call back into the
 * row.
 */
package com.norvaro.madrasatiApp.supervisor.teachers.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_my_teachers_
        extends TeacherRow
        implements HasViews, OnViewChangedListener {


    /**
     * Guards onFinishInflate so views are looked up and listeners attached at most once per
     * instance.
     */
    private boolean injectionDone = false;

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public row_my_teachers_(Context context) {
        super(context);
        registerNotifier();
    }

    /**
     * Briefly makes this row's notifier the current one so the registration lands on it, then
     * restores the previous notifier so other objects being built are not affected.
     */
    private void registerNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the type the caller expects must match the view, and ids missing from
        // this layout yield null.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!injectionDone) {
            injectionDone = true;
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        schoolNameView = (TextView) finder.internalFindViewById(R.id.tvSchoolName);
        teacherNameView = (TextView) finder.internalFindViewById(R.id.tvTeacherName);
        teacherImage = (ImageView) finder.internalFindViewById(R.id.image);
        // Buttons missing from the layout come back null and get no listener.
        View evaluationView = finder.internalFindViewById(R.id.btnTeacherEvaluation);
        View statisticsView = finder.internalFindViewById(R.id.btnStatics);
        // Per the listeners attached below, btnEWallet opens the profile and techer_calender opens
        // the schedule.
        View profileView = finder.internalFindViewById(R.id.btnEWallet);
        View calendarView = finder.internalFindViewById(R.id.techer_calender);

        if (evaluationView != null) {
            evaluationView.setOnClickListener(new EvaluationClickListener(this));
        }

        if (statisticsView != null) {
            statisticsView.setOnClickListener(new StatisticsClickListener(this));
        }

        if (profileView != null) {
            profileView.setOnClickListener(new ProfileClickListener(this));
        }

        if (calendarView != null) {
            calendarView.setOnClickListener(new CalendarClickListener(this));
        }
    }

    public row_my_teachers_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public row_my_teachers_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifier();
    }
}
