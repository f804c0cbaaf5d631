/*
 * Binds the row's child views to this row's view fields once the layout has been inflated, and
 * wires the row's two click targets. The constructors register the row with its own notifier, and
 * the first onFinishInflate fires that notifier, which calls onViewChanged to look up each view by
 * id through internalFindViewById. The select_object view gets a submit listener and card_view a
 * select listener, each only if that view is present in the layout.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class SelectLessonAssignmentExamActivitiesListRow_ extends SelectLessonAssignmentExamView
		implements HasViews, OnViewChangedListener {

	/**
	 * Guards the binding so a second onFinishInflate neither looks up views nor adds listeners
	 * again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public SelectLessonAssignmentExamActivitiesListRow_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public SelectLessonAssignmentExamActivitiesListRow_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	private void init_() {
		// Swap in this view's notifier while registering, then restore the previous one
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Registered while its own notifier is current, so only onViewChangedNotifier_ calls this
		// row back.
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged((HasViews) this);
		}
		// Binding runs first, so the fields are already set when the parent's onFinishInflate
		// runs.
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		icon = (ImageView)hasViews.internalFindViewById(R.id.image);
		nameText = (TextView)hasViews.internalFindViewById(R.id.name);
		accessTypeText = (TextView)hasViews.internalFindViewById(R.id.scope);
		rangeLabel = (TextView)hasViews.internalFindViewById(R.id.scope_title);
		gradeLayout = (LinearLayout)hasViews.internalFindViewById(R.id.exam_type_layout);
		passLayout = (LinearLayout)hasViews.internalFindViewById(R.id.exam_category_layout);
		titleText = (TextView)hasViews.internalFindViewById(R.id.select_title);
		typeText = (TextView)hasViews.internalFindViewById(R.id.exam_type);
		categoryText = (TextView)hasViews.internalFindViewById(R.id.exam_category);
		breadcrumbText = (TextView)hasViews.internalFindViewById(R.id.path);
		View selectObjectView = hasViews.internalFindViewById(R.id.select_object);
		View cardView = hasViews.internalFindViewById(R.id.card_view);
		// A missing view id yields null, so each listener is attached only when the layout has
		// that view.
		if (selectObjectView != null) {
			selectObjectView.setOnClickListener(new ListRowSubmitClickListener(this));
		}

		if (cardView != null) {
			cardView.setOnClickListener(new ListRowSelectClickListener(this));
		}

	}
}
