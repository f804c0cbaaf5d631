/*
 * Subclass of ExamAssignmentRow that fills the inherited view fields after inflation and wires the
 * row's click targets. Construction registers the row with a private notifier. The first
 * onFinishInflate fires that notifier, which calls back onViewChanged with the row as the finder,
 * so each lookup runs through findViewById on this row.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_exam_assignment_ extends ExamAssignmentRow implements HasViews, OnViewChangedListener {
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_exam_assignment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInjector();
    }

    public row_exam_assignment_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupInjector();
    }

    // Registers this view with its own notifier, then restores the previous one
    private void setupInjector() {
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        // Registration goes to whichever notifier is current, which is why injector is swapped in
        // first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // This is an unchecked cast: a view of another type surfaces as a ClassCastException at
        // the caller's assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits the lookup to the first inflation finish, and it runs before
        // super.onFinishInflate, so the fields are already set by then.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each cast assumes the view with that id has this type; an id absent from the layout
        // leaves its field null.
        swipeLayout = (SwipeLayout) finder.internalFindViewById(R.id.ll_row);
        actionsContainer = (LinearLayout) finder.internalFindViewById(R.id.ll_diable);
        infoView = (TextView) finder.internalFindViewById(R.id.tv_diable);
        statusView = (TextView) finder.internalFindViewById(R.id.tv_teacher_name);
        gradeView = (TextView) finder.internalFindViewById(R.id.tv_totall);
        nameView = (TextView) finder.internalFindViewById(R.id.tv_title);
        lectureView = (TextView) finder.internalFindViewById(R.id.tv_path);
        startTimeView = (TextView) finder.internalFindViewById(R.id.tv_from_date);
        endTimeView = (TextView) finder.internalFindViewById(R.id.tv_to_date);
        detailView = (TextView) finder.internalFindViewById(R.id.tv_total_students);
        noteView = (TextView) finder.internalFindViewById(R.id.tv_total1_done_students);
        typeView = (TextView) finder.internalFindViewById(R.id.tv_exam_category);
        timeLabel = (TextView) finder.internalFindViewById(R.id.tv_date_title);
        solvedLabel = (TextView) finder.internalFindViewById(R.id.tv_resolved_count);
        contentContainer = (LinearLayout) finder.internalFindViewById(R.id.ll_footer);
        durationView = (TextView) finder.internalFindViewById(R.id.tv_duration);
        feedbackLabel = (TextView) finder.internalFindViewById(R.id.assignment_exam_footer_txtview);
        {
            android.view.View view = finder.internalFindViewById(R.id.ll_item);
            if (view != null) {
                // Sets the whole-row click; this is skipped when the layout has no ll_item view.
                view.setOnClickListener(new ViewAnswersClickListener(this));
            }
        }
        // The footer container found above as ll_footer opens feedback or students through the
        // owner; a missing footer gets no listener.
        if (contentContainer != null) {
            contentContainer.setOnClickListener(new ExamFooterClickListener(this));
        }
    }
}
