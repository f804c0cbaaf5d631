/*
 * Extends StudentsExamAssignmentActivity with the setup it depends on: launch extras are copied
 * into inherited fields, views are looked up by id once the layout is set, and click listeners go
 * on the resolved, not-resolved and back views. onCreate registers this object on its own notifier
 * before the layout exists. Later, setContentView triggers onViewChanged, which ends by calling
 * onViewsBound and after_view. IntentBuilder writes the same extra keys that readExtras reads.
 * componentCache stores per-activity objects keyed by class.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;

import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentsExamAssignmentActivity_
		extends
			com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.StudentsExamAssignmentActivity
		implements
			BeanHolder,
			HasViews,
			OnViewChangedListener {
	/**
	 * The notifier belongs to this activity alone. Each setContentView variant fires it, so
	 * onViewChanged runs after any layout change.
	 */
	private final OnViewChangedNotifier contentBinder = new OnViewChangedNotifier();

	/**
	 * Backs getBean and putBean; a class that has not been stored yields null.
	 */
	private final Map<Class<?>, Object> componentCache = new HashMap();

	public static StudentsExamAssignmentActivity_.IntentBuilder builder(
			Context context) {
		return new StudentsExamAssignmentActivity_.IntentBuilder(context);
	}

	/**
	 * Only keys that are present overwrite a field, so a missing extra leaves its field unchanged.
	 * Each key must be stored with the type read here: long for mid and LectureClassId, int for
	 * the two published ids and assignmentType, and boolean for the rest. A Bundle read with the
	 * wrong type returns the default 0 or false.
	 */
	private void readExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("mid")) {
				mid = extras_.getLong("mid");
			}
			if (extras_.containsKey("publishedExamId")) {
				publishedExamId = extras_.getInt("publishedExamId");
			}
			if (extras_.containsKey("publishedAssignmentId")) {
				publishedAssignmentId = extras_.getInt("publishedAssignmentId");
			}
			if (extras_.containsKey("LectureClassId")) {
				lectureClassId = extras_.getLong("LectureClassId");
			}
			if (extras_.containsKey("is_exam")) {
				is_exam = extras_.getBoolean("is_exam");
			}
			if (extras_.containsKey("ISForLectureClass")) {
				ISForLectureClass = extras_.getBoolean("ISForLectureClass");
			}
			if (extras_.containsKey("IsActivity")) {
				IsActivity = extras_.getBoolean("IsActivity");
			}
			if (extras_.containsKey("assignmentType")) {
				assignmentType = extras_.getInt("assignmentType");
			}
		}
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: a view of a different type fails with ClassCastException where the
		// result is assigned, and an absent id gives null.
		return ((T) (findViewById(id)));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Making contentBinder current lets init register this activity on it. The previous
		// notifier is restored after super.onCreate.
		OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(contentBinder);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewBinder);
		// Setting the layout last fires contentBinder, which calls onViewChanged once the views
		// exist.
		setContentView(com.norvaro.madrasatiApp.R.layout.activity_teacher_students_exam);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		contentBinder.notifyViewChanged(((HasViews) (this)));
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Reading the extras again keeps the fields in step with a replacement intent.
		readExtras();
	}

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) (this)));
		// layoutInflater and the extras are ready before super.onCreate runs.
		layoutInflater = ((LayoutInflater) (getSystemService(Context.LAYOUT_INFLATER_SERVICE)));
		readExtras();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		contentBinder.notifyViewChanged(((HasViews) (this)));
	}

	@Override
	public <T> T getBean(Class<T> key) {
		return (T) componentCache.get(key);
	}

	@Override
	public <T> void putBean(Class<T> key, T value) {
		componentCache.put(key, value);
	}

	/**
	 * Each click listener is attached only if its view exists in the layout. onViewsBound and
	 * after_view run last so that every view field is already assigned.
	 */
	@Override
	public void onViewChanged(HasViews finder) {
		// Any id missing from the layout leaves its field null.
		tv_title = ((TextView) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_title)));
		superRecyclerView = ((SuperRecyclerView) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.recycler)));
		tv_resolved = ((TextView) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_resolved)));
		ll_dash_resolved = ((LinearLayout) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_dash_resolved)));
		tv_not_resolved = ((TextView) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.tv_not_resolved)));
		ll_dash_not_resolved = ((LinearLayout) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_dash_not_resolved)));
		ll_footer = ((RelativeLayout) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_footer)));
		progress_bar_student_avg = ((DonutProgress) (finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.progress_bar_student_avg)));
		{
			View view = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_not_resolved);
			View view_1 = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.ll_resolved);
			View view_2 = finder.internalFindViewById(com.norvaro.madrasatiApp.R.id.iv_back);
			if (view != null) {
				view.setOnClickListener(new com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.NotResolvedClickListener(
						this));
			}
			if (view_1 != null) {
				view_1.setOnClickListener(new com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ResolvedClickListener(
						this));
			}
			if (view_2 != null) {
				view_2.setOnClickListener(new com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.StudentsActivityBackClickListener(
						this));
			}
		}
		onViewsBound();
		after_view();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		contentBinder.notifyViewChanged(((HasViews) (this)));
	}

	public static class IntentBuilder
			extends
				ActivityIntentBuilder<StudentsExamAssignmentActivity_.IntentBuilder> {
		private Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, StudentsExamAssignmentActivity_.class);
		}

		public StudentsExamAssignmentActivity_.IntentBuilder lectureClassId(
				long lectureClassId) {
			// The key matches readExtras, including the capitalised LectureClassId, so builder
			// keys and read keys must change together.
			extra("LectureClassId", lectureClassId);
			return this;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Starts through the fragment when one is set; otherwise it starts through an Activity
			// context using lastOptions. A non-Activity context falls back to plain startActivity,
			// which delivers no result.
			if (fragment != null) {
				fragment.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					Activity _activity = ((Activity) (context));
					ActivityCompat.startActivityForResult(_activity, intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		public StudentsExamAssignmentActivity_.IntentBuilder isExam(
				boolean isExam) {
			extra("is_exam", isExam);
			return this;
		}

		public StudentsExamAssignmentActivity_.IntentBuilder publishedAssignmentId(
				int publishedAssignmentId) {
			extra("publishedAssignmentId", publishedAssignmentId);
			return this;
		}

		public StudentsExamAssignmentActivity_.IntentBuilder publishedExamId(
				int publishedExamId) {
			extra("publishedExamId", publishedExamId);
			return this;
		}

		public StudentsExamAssignmentActivity_.IntentBuilder isForLectureClass(
				boolean isForLectureClass) {
			extra("ISForLectureClass", isForLectureClass);
			return this;
		}

		public StudentsExamAssignmentActivity_.IntentBuilder assignmentType(
				int assignmentType) {
			extra("assignmentType", assignmentType);
			return this;
		}

		public StudentsExamAssignmentActivity_.IntentBuilder mid(long mid) {
			extra("mid", mid);
			return this;
		}

		public StudentsExamAssignmentActivity_.IntentBuilder isActivity(
				boolean isActivity) {
			extra("IsActivity", isActivity);
			return this;
		}
	}
}
