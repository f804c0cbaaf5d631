package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * Binds the row's child views by id once inflation finishes and wires the two click targets.
 */
public final class SelectLessonAssignmentExamActivitiesListRow_ extends SelectLessonAssignmentExamActivitiesListRow
		implements a_2, b_2 {

	private boolean alreadyInflated_ = false;

	private final c_2 onViewChangedNotifier_ = new c_2();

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
		c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
		c_2.a((b_2) this);
		c_2.a(previousNotifier);
	}

	@Override
	public <T extends View> T a(int id) {
		return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The guard keeps views from being bound twice if onFinishInflate runs again.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.a((a_2) this);
		}
		super.onFinishInflate();
	}

	@Override
	public void a(a_2 hasViews) {
		imageView = (ImageView)hasViews.a(R.id.image);
		nameView = (TextView)hasViews.a(R.id.name);
		scopeView = (TextView)hasViews.a(R.id.scope);
		scopeTitleView = (TextView)hasViews.a(R.id.scope_title);
		examTypeLayout = (LinearLayout)hasViews.a(R.id.exam_type_layout);
		examCategoryLayout = (LinearLayout)hasViews.a(R.id.exam_category_layout);
		selectTitleView = (TextView)hasViews.a(R.id.select_title);
		examTypeView = (TextView)hasViews.a(R.id.exam_type);
		examCategoryView = (TextView)hasViews.a(R.id.exam_category);
		pathView = (TextView)hasViews.a(R.id.path);
		View selectObjectView = hasViews.a(R.id.select_object);
		View cardView = hasViews.a(R.id.card_view);
		// Without select_object in the layout, the row has no select click handler.
		if (selectObjectView != null) {
			selectObjectView.setOnClickListener(new ListRowBClickListener(this));
		}

		if (cardView != null) {
			cardView.setOnClickListener(new ListRowAClickListener(this));
		}

	}
}
