/*
 * Subclass of StudentScheduleRow that supplies the inherited inflater and view fields and wires
 * the row's two click targets. The inflater is set during construction, before inflation finishes.
 * The first onFinishInflate then triggers onViewChanged, which looks up the views on this row and
 * attaches listeners that call openSubmission and showFeedback.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_students_ extends StudentScheduleRow implements HasViews, OnViewChangedListener {
    private boolean injected = false;
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public row_students_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInjector();
    }

    public row_students_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupInjector();
    }

    // Registers this view with its own notifier, then restores the previous one
    private void setupInjector() {
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        {
            // Fetched here during construction, so showFeedback has an inflater for the comment
            // dialog without depending on binding.
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Guarded so the lookup and listener setup happen only once, ahead of the superclass's
        // onFinishInflate.
        if (!injected) {
            injected = true;
            injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A view of the wrong type for an id throws ClassCastException; a missing id leaves its
        // field null.
        nameText = (TextView) finder.internalFindViewById(R.id.tv_name);
        pathText = (TextView) finder.internalFindViewById(R.id.tv_path);
        degreeText = (TextView) finder.internalFindViewById(R.id.tv_student_degree);
        commentIcon = (ImageView) finder.internalFindViewById(R.id.iv_comments);
        studentImage = (CircleImageView) finder.internalFindViewById(R.id.iv_image_student);
        footerLayout = (RelativeLayout) finder.internalFindViewById(R.id.ll_footer);
        {
            // open_answer is looked up only to receive its listener and is not kept in a field.
            android.view.View view = finder.internalFindViewById(R.id.open_answer);
            if (view != null) {
                view.setOnClickListener(new StudentAnswerClickListener(this));
            }
        }
        // The comment icon shows the feedback color set in bindItem and also opens showFeedback
        // when clicked.
        if (commentIcon != null) {
            commentIcon.setOnClickListener(new StudentCommentClickListener(this));
        }
    }
}
