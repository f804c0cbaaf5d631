/*
 * Connects CommentInputLayout to the AndroidAnnotations view-injection API. Each constructor
 * registers this view on its own OnViewChangedNotifier. The first onFinishInflate fires that
 * notifier, and onViewChanged then finds the text box and the close and done buttons. It sets
 * feedbackInput and attaches DismissClickListener and SubmitClickListener.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


/**
 * Concrete comment editor. Its view fields and click handlers are wired in onViewChanged(HasViews) after inflation.
 */
public final class pop_comment_ extends CommentInputLayout implements
        HasViews,
        OnViewChangedListener {
    /**
     * Guards onFinishInflate so that injection, and with it listener wiring, happens at most once
     * per instance.
     */
    private boolean injected;
    /**
     * Each instance has its own notifier, so only this view's listener is fired on inflation.
     */
    private final OnViewChangedNotifier injectionHelper;

    public pop_comment_(Context context) {
        super(context);
        this.injected = false;
        this.injectionHelper = new OnViewChangedNotifier();
        this.setupInjection();
    }

    public pop_comment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.injected = false;
        this.injectionHelper = new OnViewChangedNotifier();
        this.setupInjection();
    }

    public pop_comment_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.injected = false;
        this.injectionHelper = new OnViewChangedNotifier();
        this.setupInjection();
    }


    private void setupInjection() {
        // Makes this instance's notifier the current one only while registering, then restores the
        // previous notifier. Without the restore, later registrations elsewhere would land on this
        // view's notifier.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // feedbackInput is left null if the layout has no R.id.et_msg, and bind would then fail
        // when it sets the text.
        this.feedbackInput = (EditText) finder.internalFindViewById(R.id.et_msg);
        View view_dismiss = finder.internalFindViewById(R.id.iv_close);
        View view_submit = finder.internalFindViewById(R.id.btn_done);

        // The null checks let a layout without a close or done button still inflate, simply
        // without that handler.
        if (view_dismiss != null) {
            view_dismiss.setOnClickListener(new DismissClickListener(this));
        }

        if (view_submit != null) {
            view_submit.setOnClickListener(new SubmitClickListener(this));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's lookups search this view's own subtree.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            // Injection runs before super.onFinishInflate(), so the fields are set by the time the
            // superclass hook runs.
            injectionHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

}
