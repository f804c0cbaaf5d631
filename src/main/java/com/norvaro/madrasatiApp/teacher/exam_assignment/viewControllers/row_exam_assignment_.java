/*
 * Row view that extends ExamAssignmentRowView. The constructors only register the row with a
 * private OnViewChangedNotifier. On the first onFinishInflate the row fills the inherited view
 * fields by id and attaches the open, students and toggle click listeners, each built with this
 * row. There is no Context-only constructor, so the row must be built with attributes, as layout
 * inflation does.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_exam_assignment_ extends ExamAssignmentRowView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so the lookups and listeners are applied only once per
     * row.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public row_exam_assignment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public row_exam_assignment_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    // registers this view with its own notifier, then restores the previous one
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by the notifier's listeners to look up children; ids are searched only within this
        // row's subtree.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Runs before super.onFinishInflate, so the inherited fields are already filled when
            // the parent's version runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled only here, after inflation, so they are still null in the constructor
        // and in anything running before onFinishInflate. The row itself is the swipe layout.
        swipeLayout = this;
        headerLayout = hasViews.internalFindViewById(R.id.ll_row);
        actionsLayout = hasViews.internalFindViewById(R.id.ll_diable);
        statusText = hasViews.internalFindViewById(R.id.tv_diable);
        publishedLabel = hasViews.internalFindViewById(R.id.tv_teacher_name);
        gradeText = hasViews.internalFindViewById(R.id.tv_totall);
        titleText = hasViews.internalFindViewById(R.id.tv_title);
        breadcrumbText = hasViews.internalFindViewById(R.id.tv_path);
        startTimeText = hasViews.internalFindViewById(R.id.tv_from_date);
        endTimeText = hasViews.internalFindViewById(R.id.tv_to_date);
        targetCountText = hasViews.internalFindViewById(R.id.tv_total_students);
        viewedCountText = hasViews.internalFindViewById(R.id.tv_total1_done_students);
        timeLabelText = hasViews.internalFindViewById(R.id.tv_date_title);
        actionLabelText = hasViews.internalFindViewById(R.id.tv_resolved_count);
        durationText = hasViews.internalFindViewById(R.id.tv_duration);
        typeText = hasViews.internalFindViewById(R.id.examCategoryTitle);
        // The footer stays a local variable because it is needed only to attach the students
        // listener.
        View footer = hasViews.internalFindViewById(R.id.ll_footer);
        View view_ll_item = hasViews.internalFindViewById(R.id.ll_item);
        // A lookup returns null when the id is absent from the inflated layout, and the matching
        // listener is then skipped.
        if (view_ll_item != null) {
            view_ll_item.setOnClickListener(new OpenClickListener(this));
        }
        if (footer != null) {
            footer.setOnClickListener(new StudentsClickListener(this));
        }
        if (statusText != null) {
            // statusText also serves as the toggle control; this check reuses the field assigned
            // above rather than looking it up again.
            statusText.setOnClickListener(new ToggleClickListener(this));
        }
    }

}
