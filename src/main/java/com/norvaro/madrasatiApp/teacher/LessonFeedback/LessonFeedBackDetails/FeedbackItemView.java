/*
 * List row view that shows one lesson feedback message, either in a layout for the signed-in
 * user's own messages or in one for messages from others. Its constructors load the session
 * preferences, and bindItem compares each feedback's sender id with the session id to choose which
 * layout is shown and filled. The ViewBinder setters hand the adapter, listeners, callback and
 * flag to ViewBinders. openDetails starts the details activity for the last bound feedback.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

public class FeedbackItemView extends LinearLayout implements ViewBinder<Object> {
    /**
     * After a feedback is bound, exactly one of these two containers is visible and the other is
     * GONE, so a recycled row never shows both.
     */
    protected LinearLayout meLayout;
    protected LinearLayout otherLayout;

    protected TextView meSenderView;
    protected TextView meMessageView;
    protected TextView meDateView;

    protected TextView otherSenderView;
    protected TextView otherMessageView;
    protected TextView otherDateView;

    /**
     * Holds the last item bound. openDetails reads it, so it stays null until bindItem has
     * received a TFeedback.
     */
    TFeedback feedback;
    Context context;
    SessionPrefs session ;

    public FeedbackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createSession();
    }

    public FeedbackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createSession();
    }

    /**
     * Both constructors call this so that bindItem can read the current user's id from the
     * session.
     */
    private void createSession() {
         session= new SessionPrefs(context);
    }

    @Override
    public void bindItem(Object item, int position) {

        // Items of any other type are ignored and leave the row's previous content in place.
        if (item instanceof TFeedback) {
            feedback = (TFeedback) item;
            if (feedback.getSenderId() == session.getId()) {
                meLayout.setVisibility(VISIBLE);
                otherLayout.setVisibility(GONE);
                meSenderView.setText(feedback.getSender());
                meMessageView.setText(feedback.getMessage());
                meDateView.setText(feedback.getCreateDateFormat());
            } else {
                meLayout.setVisibility(GONE);
                otherLayout.setVisibility(VISIBLE);
                otherSenderView.setText(feedback.getSender());
                otherMessageView.setText(feedback.getMessage());
                otherDateView.setText(feedback.getCreateDateFormat());
            }

        }
    }

    /**
     * Does nothing until a feedback has been bound.
     */
    protected void openDetails() {
        if (feedback == null) return;
     LessonFeedBackDetailsActivity_.builder(getContext()).withFeedback(feedback).start();

    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout view) {
        ViewBinders.bindSelectionListener(this, view);
    }

    @Override
    public void setActionListener(PositionCallback callback) {
        ViewBinders.bindActionListener(this, callback);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }



}
