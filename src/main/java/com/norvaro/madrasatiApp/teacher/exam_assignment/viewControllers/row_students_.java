/*
 * Row view that extends StudentSubmissionRow. The constructors register the row with a private
 * OnViewChangedNotifier and obtain a LayoutInflater, so inflater is ready before any layout work.
 * On the first onFinishInflate the row fills the inherited view fields and routes taps to
 * openSubmission, showSetDegreeDialog and showComments. Until inflation finishes, all those view
 * fields stay null.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_students_ extends StudentSubmissionRow implements HasViews, OnViewChangedListener {

    /**
     * Makes the field lookups and click wiring run only on the first onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public row_students_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public row_students_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    // registers this view with its own notifier, then restores the previous one
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set between the notifier swap and restore, though it relies only on the context already
        // passed to super.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this row's subtree for the id, for use by the notifier's listeners.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Runs before super.onFinishInflate, so the fields are set by the time the parent's
            // version runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from the layout ids: tv_path goes into textViewClass, ib_degree into
        // iconAnswer and ll_footer into answerLayout.
        textViewName = hasViews.internalFindViewById(R.id.tv_name);
        textViewClass = hasViews.internalFindViewById(R.id.tv_path);
        grade = hasViews.internalFindViewById(R.id.tv_student_degree);
        date = hasViews.internalFindViewById(R.id.tv_date);
        iconFeedbackIndicator = hasViews.internalFindViewById(R.id.iv_comments);
        iconAnswer = hasViews.internalFindViewById(R.id.ib_degree);
        iconStudent = hasViews.internalFindViewById(R.id.iv_image_student);
        answerLayout = hasViews.internalFindViewById(R.id.ll_footer);
        // open_answer has no field of its own; it is looked up only to attach the openSubmission
        // handler.
        View view_open_answer = hasViews.internalFindViewById(R.id.open_answer);
        if (view_open_answer != null) {
            view_open_answer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSubmission();
                }
            });
        }
        // iconAnswer and iconFeedbackIndicator double as tap targets, so a missing id leaves the
        // field null and the action unwired.
        if (iconAnswer != null) {
            iconAnswer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSetDegreeDialog();
                }
            });
        }
        if (iconFeedbackIndicator != null) {
            iconFeedbackIndicator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showComments();
                }
            });
        }
    }

}
