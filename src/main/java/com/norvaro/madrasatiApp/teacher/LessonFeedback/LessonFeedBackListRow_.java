/*
 * Binds a lesson feedback row's views after inflation through the AndroidAnnotations notifier. The
 * constructors register this row, onFinishInflate fires the notifier once, and onViewChanged fills
 * the title and message views of LessonFeedbackRow and makes the card open the feedback details.
 */
package com.norvaro.madrasatiApp.teacher.LessonFeedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LessonFeedBackListRow_
		extends LessonFeedbackRow
		implements HasViews, OnViewChangedListener {

	private boolean injectionDone = false;

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	public LessonFeedBackListRow_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		registerNotifier();
	}

	/**
	 * Registers on this row's own notifier by swapping it in briefly, then restores the previous
	 * notifier.
	 */
	private void registerNotifier() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The flag limits view lookup and listener setup to a single run per instance.
		if (!injectionDone) {
			injectionDone = true;
			viewNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(final HasViews finder) {
		tvTitle = (TextView) finder.internalFindViewById(R.id.tvTitle);
		tvLastMessage = (TextView) finder.internalFindViewById(R.id.tvLastMessage);
		View view = finder.internalFindViewById(R.id.card_view);

		// A layout without card_view gets no click handling.
		if (view != null) {
			view.setOnClickListener(new OpenFeedbackClickListener(this));
		}
	}

	public LessonFeedBackListRow_(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerNotifier();
	}
}
