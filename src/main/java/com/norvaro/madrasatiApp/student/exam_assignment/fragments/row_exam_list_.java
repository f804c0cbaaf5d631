/*
 * Row view that fills ExamAssignRow's widget fields and click listeners after its layout is
 * inflated, using the AndroidAnnotations view notifier. Each constructor registers this row on a
 * private notifier. onFinishInflate fires that notifier once, and onViewChanged then finds the
 * views by id and attaches RootClickListener and TecNotClickListener. Until that runs the
 * inherited fields are null, so binding must wait until inflation is done.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class row_exam_list_ extends ExamAssignRow
		implements HasViews, OnViewChangedListener {
	/**
	 * Makes sure the view lookup and listener setup happen on the first onFinishInflate only, even
	 * if it is called again.
	 */
	private boolean injected;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public row_exam_list_(Context contextArg) {
		super(contextArg);
		injectViews();
	}

	/**
	 * Makes this row's notifier current only long enough to register the listener, then restores
	 * the previous notifier so other views keep theirs.
	 */
	private void injectViews() {
		OnViewChangedNotifier superViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(superViewInjector);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so a view of the wrong type fails with ClassCastException where
		// the result is assigned.
		return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		if (!injected) {
			injected = true;
			viewInjector.notifyViewChanged((HasViews) this);
		}
		// Injection runs before the superclass call, so the fields are already set by the time the
		// base inflation handling runs.
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews finder) {
		this.titleText = ((TextView) finder.internalFindViewById(R.id.exam_title));
		this.subjectText = ((TextView) finder.internalFindViewById(R.id.exam_subject_title));
		this.background = ((LinearLayout) finder.internalFindViewById(R.id.ll_bg));
		this.stateText = ((TextView) finder.internalFindViewById(R.id.exam_state_txtview));
		this.startText = ((TextView) finder.internalFindViewById(R.id.exam_start_txtview));
		this.endText = ((TextView) finder.internalFindViewById(R.id.exam_end_txtview));
		this.degreeText = ((TextView) finder.internalFindViewById(R.id.exam_degree_txtview));
		this.feedbackText = ((TextView) finder.internalFindViewById(R.id.exam_feedback_txtview));
		this.typeText = ((TextView) finder.internalFindViewById(R.id.exam_type));
		this.tecNotView = ((LinearLayout) finder.internalFindViewById(R.id.tec_not));

		View viewById_root_view = finder.internalFindViewById(R.id.root_view);

		// An id missing from the layout leaves a null field and no listener, and taps on that area
		// do nothing.
		if (tecNotView != null) {
			tecNotView.setOnClickListener(
					new com.norvaro.madrasatiApp.student.exam_assignment.fragments.TecNotClickListener(
							this));
		}

		if (viewById_root_view != null) {
			viewById_root_view.setOnClickListener(
					new com.norvaro.madrasatiApp.student.exam_assignment.fragments.RootClickListener(
							this));
		}

	}

	/**
	 * The attribute constructors register the same way, so a row inflated from XML is wired too.
	 */
	public row_exam_list_(Context contextArg, AttributeSet attrs) {
		super(contextArg, attrs);
		injectViews();
	}

	public row_exam_list_(Context contextArg, AttributeSet attrs, int defStyle) {
		super(contextArg, attrs, defStyle);
		injectViews();
	}
}
