/*
 * Renders one row of a list of lesson assignments, exams and activities, and starts the row's
 * delete and update flows. bindItem stores the item and its position and resets the shared views.
 * It then dispatches on the item's class to one of six bind methods, which fill the icon, label,
 * title, Arabic-formatted dates and a value. Inside LessonTabsActivity, the schedule icon and
 * grade-book views are then hidden. setAdapter and setItemListener keep the adapter and host
 * fragment in fields. Runnables created by showDeleteConfirm and showUpdateDialog later read
 * position, host and itemListener, so those must be set first.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Assignment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Exam;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonTabsActivity;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity.AssignmentExamUpdatePopUp;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureActivity;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureAssignment;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.model.TLectureExam;
import com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.model.TLessonPlan;

import java.util.Locale;

public class LessonAssignmentExamItemView extends LinearLayout implements ViewBinder<Object> {

	protected ImageView iconView;

	protected TextView titleView;

	protected TextView startTimeView;

	protected TextView endTimeView;

	protected TextView valueView;

	protected TextView labelView;

	protected TextView gradeBookLabelView;

	protected TextView gradeBookValueView;

	protected ImageView scheduleIconView;

	protected LinearLayout editLayout;

	protected LinearLayout dateLayout;

	protected LinearLayout optionsLayout;

	protected Button updateButton;

	/**
	 * Adapter position of the bound item, set in bindItem. The delete and update runnables read it
	 * only when they run, so it must match the current bind.
	 */
	int position;

	/**
	 * Adapter kept by setAdapter. ItemSelectRunnable writes the popup's choice back through its
	 * setItem.
	 */
	BindingAdapter itemListener;

	/**
	 * The last object passed to bindItem. It picks the wording of the delete dialog and is handed
	 * to the update popup.
	 */
	Object item;

	SessionPrefs helper;

	Context context;

	public LessonAssignmentExamItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initHelper();
	}

	private void initHelper() {
		helper = new SessionPrefs(context);
	}

	/**
	 * Set only when the fragment given to setItemListener is a LessonAssignmentExamFragment; any
	 * other fragment leaves the previous value in place.
	 */
	LessonAssignmentExamFragment host;

	@Override
	public void setItemListener(BaseFragment fragment) {
		if (fragment instanceof LessonAssignmentExamFragment)
			host = (LessonAssignmentExamFragment) fragment;
	}

	/**
	 * Builds the dialog title and question from a type word and the title text currently on
	 * screen. Nothing opens unless both host and item are set. The confirm callback runs
	 * DeleteConfirmRunnable and the cancel callback runs DeleteCancelRunnable, with a
	 * warning-style dialog.
	 */
	protected void showDeleteConfirm() {

		// The assignment word is the default, so both assignment classes and any other type use
		// it. Only TLectureExam and TLectureActivity switch it to the exam or activity word.
		String type = "الواجب";
		if (item instanceof TLectureExam)
			type = "الاختبار";
		else if (item instanceof TLectureActivity)
			type = "النشاط";

		if (host != null && item != null)
			App.showDialogWithCallbacks("حذف " + type, "هل أنت متأكد من حذف " + type + " "
					+ titleView.getText().toString() + " ؟", new DeleteConfirmRunnable(this),
					new DeleteCancelRunnable(this), SweetAlertDialog.WARNING_TYPE);
	}

	/**
	 * Views are reused between rows, so before each bind the three sections are made visible and
	 * the update button hidden; a bind method may then reverse this. Types are tested in the order
	 * shown and the first match wins. A null or unknown item runs no bind method, which leaves the
	 * texts and icon from the previous bind.
	 */
	@Override
	public void bindItem(Object item, int position) {
		this.item = item;
		this.position = position;
		editLayout.setVisibility(View.VISIBLE);
		dateLayout.setVisibility(View.VISIBLE);
		optionsLayout.setVisibility(View.VISIBLE);
		updateButton.setVisibility(View.GONE);
		if (item instanceof TLectureAssignment)
			bindLectureAssignment((TLectureAssignment) item);
		else if (item instanceof Assignment)
			bindAssignment((Assignment) item);
		else if (item instanceof TLectureExam)
			bindLectureExam((TLectureExam) item);
		else if (item instanceof Exam)
			bindExam((Exam) item);
		else if (item instanceof TLectureActivity)
			bindLectureActivity((TLectureActivity) item);
		else if (item instanceof Activity)
			bindActivity((Activity) item);
		// Runs after the type-specific bind, so it overrides the grade-book visibility that bind
		// method chose.
		if (getContext() instanceof LessonTabsActivity) {
			// Hide the icon and the grade book views
			scheduleIconView.setVisibility(GONE);
			gradeBookValueView.setVisibility(GONE);
			gradeBookLabelView.setVisibility(GONE);
		}

	}

	public LessonAssignmentExamItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initHelper();
	}

	/**
	 * The adapter is also kept in itemListener so that ItemSelectRunnable can reach it later.
	 */
	@Override
	public void setAdapter(BindingAdapter adapter) {
		ViewBinders.bindAdapter(this, adapter);
		this.itemListener = adapter;

	}

	/**
	 * Lecture assignment binding. The value shown is getGrade under the grade label. The
	 * grade-book views appear only when getGradeBookValue is non-null, though the grade-book text
	 * is set either way.
	 */
	private void bindLectureAssignment(TLectureAssignment lesson) {
		// get image based on type
		iconView.setImageResource(R.drawable.ic_lesson_assignment);
		labelView.setText("درجة الواجب:");
		titleView.setText(lesson.getName());
		DateFormatter startFormatter = DateFormatter.getInstance();
		startFormatter.setPattern(DateFormatter.DATE_FORMAT);
		startFormatter.setArabicDigits(true);
		startFormatter.setLocale(new Locale("ar"));
		// Start and end each get their own formatter call, configured with pattern, Arabic digits
		// and the ar locale before format runs.
		startTimeView.setText(startFormatter.format(lesson.getStartTime()));
		DateFormatter endFormatter = DateFormatter.getInstance();
		endFormatter.setPattern(DateFormatter.DATE_FORMAT);
		endFormatter.setArabicDigits(true);
		endFormatter.setLocale(new Locale("ar"));
		endTimeView.setText(endFormatter.format(lesson.getEndTime()));
		valueView.setText(lesson.getGrade() + "");

		// show grade book only if graded
		gradeBookLabelView.setVisibility(lesson.getGradeBookValue() != null ? VISIBLE : GONE);
		gradeBookValueView.setVisibility(lesson.getGradeBookValue() != null ? VISIBLE : GONE);
		gradeBookValueView.setText("الدرجة في سجل الدرجات: " + lesson.getGradeBookValue());

		// update
		if (lesson.isUpdateDate()) {
			editLayout.setVisibility(View.GONE);
			dateLayout.setVisibility(View.GONE);
			optionsLayout.setVisibility(View.GONE);
			updateButton.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Same dates and icon as the lecture variant, but the value is getTotalGrad. Grade-book views
	 * are always hidden and there is no update-button switch.
	 */
	private void bindAssignment(Assignment lesson) {
		iconView.setImageResource(R.drawable.ic_lesson_assignment);
		labelView.setText("درجة الواجب:");
		titleView.setText(lesson.getName());
		DateFormatter startFormatter = DateFormatter.getInstance();
		startFormatter.setPattern(DateFormatter.DATE_FORMAT);
		startFormatter.setArabicDigits(true);
		startFormatter.setLocale(new Locale("ar"));
		startTimeView.setText(startFormatter.format(lesson.getStartTime()));
		DateFormatter endFormatter = DateFormatter.getInstance();
		endFormatter.setPattern(DateFormatter.DATE_FORMAT);
		endFormatter.setArabicDigits(true);
		endFormatter.setLocale(new Locale("ar"));
		endTimeView.setText(endFormatter.format(lesson.getEndTime()));
		valueView.setText(lesson.getTotalGrad() + "");
		gradeBookLabelView.setVisibility(GONE);
		gradeBookValueView.setVisibility(GONE);
	}

	/**
	 * Exam variant of the lecture binding: the value shown is getDuration under the duration
	 * label. Grade-book and update handling work as in bindLectureAssignment.
	 */
	private void bindLectureExam(TLectureExam lesson) {
		// get image based on type
		iconView.setImageResource(R.drawable.ic_lesson_exam);
		labelView.setText("مدة الاختبار:");
		titleView.setText(lesson.getName());
		DateFormatter startFormatter = DateFormatter.getInstance();
		startFormatter.setPattern(DateFormatter.DATE_FORMAT);
		startFormatter.setArabicDigits(true);
		startFormatter.setLocale(new Locale("ar"));
		startTimeView.setText(startFormatter.format(lesson.getStartTime()));
		DateFormatter endFormatter = DateFormatter.getInstance();
		endFormatter.setPattern(DateFormatter.DATE_FORMAT);
		endFormatter.setArabicDigits(true);
		endFormatter.setLocale(new Locale("ar"));
		endTimeView.setText(endFormatter.format(lesson.getEndTime()));
		valueView.setText(lesson.getDuration() + "");
		// show grade book only if graded
		gradeBookLabelView.setVisibility(lesson.getGradeBookValue() != null ? VISIBLE : GONE);
		gradeBookValueView.setVisibility(lesson.getGradeBookValue() != null ? VISIBLE : GONE);
		gradeBookValueView.setText("الدرجة في سجل الدرجات: " + lesson.getGradeBookValue());

		// update
		if (lesson.isUpdateDate()) {
			editLayout.setVisibility(View.GONE);
			dateLayout.setVisibility(View.GONE);
			optionsLayout.setVisibility(View.GONE);
			updateButton.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Plain exam binding: the duration value, grade-book views always hidden, and no isUpdateDate
	 * handling.
	 */
	private void bindExam(Exam lesson) {
		iconView.setImageResource(R.drawable.ic_lesson_exam);
		labelView.setText("مدة الاختبار:");
		titleView.setText(lesson.getName());
		DateFormatter startFormatter = DateFormatter.getInstance();
		startFormatter.setPattern(DateFormatter.DATE_FORMAT);
		startFormatter.setArabicDigits(true);
		startFormatter.setLocale(new Locale("ar"));
		startTimeView.setText(startFormatter.format(lesson.getStartTime()));
		DateFormatter endFormatter = DateFormatter.getInstance();
		endFormatter.setPattern(DateFormatter.DATE_FORMAT);
		endFormatter.setArabicDigits(true);
		endFormatter.setLocale(new Locale("ar"));
		endTimeView.setText(endFormatter.format(lesson.getEndTime()));
		valueView.setText(lesson.getDuration() + "");
		gradeBookLabelView.setVisibility(GONE);
		gradeBookValueView.setVisibility(GONE);
	}

	/**
	 * Lecture activity binding with the activity icon and label and the value from getGrade.
	 * Grade-book and update handling work as in bindLectureAssignment.
	 */
	private void bindLectureActivity(TLectureActivity lesson) {
		// get image based on type
		iconView.setImageResource(R.drawable.ic_lesson_activities);
		labelView.setText("درجة النشاط:");
		titleView.setText(lesson.getName());
		DateFormatter startFormatter = DateFormatter.getInstance();
		startFormatter.setPattern(DateFormatter.DATE_FORMAT);
		startFormatter.setArabicDigits(true);
		startFormatter.setLocale(new Locale("ar"));
		startTimeView.setText(startFormatter.format(lesson.getStartTime()));
		DateFormatter endFormatter = DateFormatter.getInstance();
		endFormatter.setPattern(DateFormatter.DATE_FORMAT);
		endFormatter.setArabicDigits(true);
		endFormatter.setLocale(new Locale("ar"));
		endTimeView.setText(endFormatter.format(lesson.getEndTime()));
		valueView.setText(lesson.getGrade() + "");
		// show grade book only if graded
		gradeBookLabelView.setVisibility(lesson.getGradeBookValue() != null ? VISIBLE : GONE);
		gradeBookValueView.setVisibility(lesson.getGradeBookValue() != null ? VISIBLE : GONE);
		gradeBookValueView.setText("الدرجة في سجل الدرجات: " + lesson.getGradeBookValue());

		// update
		if (lesson.isUpdateDate()) {
			editLayout.setVisibility(View.GONE);
			dateLayout.setVisibility(View.GONE);
			optionsLayout.setVisibility(View.GONE);
			updateButton.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Plain activity binding: the value from getTotalGrad, with grade-book views always hidden.
	 */
	private void bindActivity(Activity lesson) {

		iconView.setImageResource(R.drawable.ic_lesson_activities);
		labelView.setText("درجة النشاط:");
		titleView.setText(lesson.getName());
		DateFormatter startFormatter = DateFormatter.getInstance();
		startFormatter.setPattern(DateFormatter.DATE_FORMAT);
		startFormatter.setArabicDigits(true);
		startFormatter.setLocale(new Locale("ar"));
		startTimeView.setText(startFormatter.format(lesson.getStartTime()));
		DateFormatter endFormatter = DateFormatter.getInstance();
		endFormatter.setPattern(DateFormatter.DATE_FORMAT);
		endFormatter.setArabicDigits(true);
		endFormatter.setLocale(new Locale("ar"));
		endTimeView.setText(endFormatter.format(lesson.getEndTime()));
		valueView.setText(lesson.getTotalGrad() + "");
		gradeBookLabelView.setVisibility(GONE);
		gradeBookValueView.setVisibility(GONE);
	}

	/**
	 * Inflates the update popup with no parent and binds it with the item, the lesson plan start
	 * date (or null when the host has no plan) and an ItemSelectRunnable reading from that same
	 * popup. It then shows the popup as a bottom sheet. host is dereferenced directly, so
	 * setItemListener must have supplied a LessonAssignmentExamFragment before this runs.
	 */
	protected void showUpdateDialog() {
		AssignmentExamUpdatePopUp activityView = (AssignmentExamUpdatePopUp) App.getCurrentActivity().layoutInflater
				.inflate(R.layout.pop_updates_lesson_assignment_exam_activity, null);
		TLessonPlan lessonPlan = host.lessonPlan;
		activityView.bind(
				item,
				lessonPlan != null ? lessonPlan.getStartDate() : null,
				new ItemSelectRunnable(this, activityView));

		App.createBottomSheetDialog(getContext(), activityView, false, false);
	}

	/**
	 * This and the following setters hand their argument to the matching ViewBinders method; none
	 * of them stores it in this view.
	 */
	@Override
	public void setSelectionListener(BaseLinearLayout layout) {
		ViewBinders.bindSelectionListener(this, layout);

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

	/**
	 * Has no body here; OptionClickListener calls a method of this name on its row.
	 */
	protected void onReset() {
	}
}
