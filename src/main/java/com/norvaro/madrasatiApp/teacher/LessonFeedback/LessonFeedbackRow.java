/*
 * Shows one lesson feedback entry as sender and message text, and opens its details on request.
 * The adapter calls bindItem with each item; only TFeedback items are shown and remembered.
 * openDetails, reached from the card click set up by LessonFeedBackListRow_, starts the details
 * activity with the remembered item. The listener setters pass their values to the shared
 * ViewBinders helpers.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback;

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
import com.norvaro.madrasatiApp.teacher.LessonFeedback.LessonFeedBackDetails.LessonFeedBackDetailsActivity_;
import com.norvaro.madrasatiApp.teacher.LessonFeedback.model.TFeedback;

public class LessonFeedbackRow extends LinearLayout implements ViewBinder<Object> {

	/**
	 * Set by LessonFeedBackListRow_.onViewChanged after inflation; null before that.
	 */
	protected TextView tvTitle;
	protected TextView tvLastMessage;
	/**
	 * Last bound feedback, read by openDetails.
	 */
	TFeedback feedbackModel;
	Context context;
	SessionPrefs helper;

	public LessonFeedbackRow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initHelper();

	}

	/**
	 * Runs from each constructor after context has been stored, because SessionPrefs is built from
	 * that field.
	 */
	private void initHelper() {
		helper = new SessionPrefs(context);
	}

	@Override
	public void bindItem(Object data, int pos) {
		// Other item types are ignored, leaving the previous text and feedbackModel in place.
		if (data instanceof TFeedback) {
			feedbackModel = (TFeedback) data;
			tvTitle.setText(feedbackModel.getSender());
			tvLastMessage.setText(feedbackModel.getMessage());

		}
	}

	public LessonFeedbackRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initHelper();

	}

	protected void openDetails() {
		// A click before any feedback is bound does nothing.
		if (feedbackModel == null) return;
		LessonFeedBackDetailsActivity_
				.builder(getContext())
				.withFeedback(feedbackModel)
				.start();
	}


	@Override
	public void setAdapter(BindingAdapter adapter) {
		ViewBinders.bindAdapter(this, adapter);
	}

	@Override
	public void setItemListener(BaseFragment baseFragment) {
		ViewBinders.bindItemListener(this, baseFragment);
	}

	@Override
	public void setSelectionListener(BaseLinearLayout selectionListener) {
		ViewBinders.bindSelectionListener(this, selectionListener);
	}

	@Override
	public void setActionListener(PositionCallback actionListener) {
		ViewBinders.bindActionListener(this, actionListener);
	}

	@Override
	public void setCallback(HelperCallback helperCallback) {
		ViewBinders.bindCallback(this, helperCallback);
	}

	@Override
	public void setFlag(boolean flag) {
		ViewBinders.bindFlag(this, flag);
	}
}
