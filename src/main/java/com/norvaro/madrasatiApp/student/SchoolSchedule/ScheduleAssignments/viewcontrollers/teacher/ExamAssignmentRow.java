/*
 * A swipeable list row that shows either an exam or an assignment and sends the user on from it.
 * bindItem sets role-based visibility and labels, records the mode and the host's class-started
 * flag, and then calls showExam or showAssignment to fill the text. The isExam, exam, assignment
 * and classStarted fields that bindItem leaves behind are read later by the click entry points and
 * by OpenFileDialogListener. viewAnswers either offers a student their submitted file or calls
 * openWork, which loads the full exam or assignment through ApiRepository. openFeedbackOrStudents
 * sends staff to the student list and shows other roles the teacher's feedback.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Assignment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Exam;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.StudentsExamAssignmentActivity_;

import java.util.Locale;

/**
 * Swipeable row for an exam or an assignment, chosen by isExam in bindItem. The host must be
 * ExamActivity for exams and AssignmentActivity for assignments, because activityId,
 * classStarted and loadingDialog are read through those casts.
 */
public class ExamAssignmentRow extends SwipeLayout implements  ViewBinder<Object> {

	SwipeLayout swipeLayout;
	TextView nameView;
	TextView detailView;
	TextView infoView;
	TextView noteView;
	TextView lectureView;
	TextView typeView;
	TextView gradeView;
	TextView statusView;
	LinearLayout actionsContainer;
	LinearLayout contentContainer;
	TextView startTimeView;
	TextView endTimeView;
	TextView durationView;
	
	TextView timeLabel;
	TextView solvedLabel;
	Assignment assignment;
	/**
	 * bindItem overwrites this for Assignment and Exam items. For an item of any other type, the
	 * row keeps the mode and model from its previous bind.
	 */
	boolean isExam = true;
	TextView feedbackLabel;
	String statusText = "التفعيل";


	Context context;
	long activityId;
	/**
	 * Copied from the host's hasLoaded when the row is bound. openWork refuses to open the work
	 * while it is false.
	 */
	boolean classStarted;

	public ExamAssignmentRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ExamAssignmentRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}



	/**
	 * Builds a student-side exam or assignment model from the bound row model and asks
	 * ApiRepository to fetch its details, passing the host activity. The start-time note reuses
	 * the text already in startTimeView, so a show method must have run first. If the class has
	 * not started, the method only shows an error alert.
	 */
	private void openWork() {
		String startTimeNote = "<br> <b><font color=\"#039d8f\"> " + startTimeView.getText() + " </font></b>";

		if (isExam) {
			if (!classStarted) {
				AppUtils.showAlert((ExamActivity) getContext(),
						"خطأ", "لا يمكن استعراض الاختبار إلا بعد بدء الحصة.<br> وقت بداية الاختبار" + startTimeNote, SweetAlertDialog.ERROR_TYPE);
				return;
			}
			com.norvaro.madrasatiApp.student.exam_assignment.model.Exam mExam = new com.norvaro.madrasatiApp.student.exam_assignment.model.Exam();
			// The ids and the duration are narrowed from long to int for the student-side model.
			// Description and teacher name are left null.
			mExam.setExamId((int) exam.getExamId());
			mExam.setExamId_Enc(exam.getExamIdEnc());
			mExam.setId((int) exam.getmPk_i_id());

			mExam.setIdEnc(exam.getIdEnc());
			mExam.setDuration((int) exam.getDuration());
			mExam.setDescription(null);
			mExam.setTeacherFullName(null);
			mExam.setUserExamGrade(exam.getUserExamGrade());
			mExam.setFeedback(exam.getFeedback());
			mExam.setName(exam.getName());
			mExam.setTotalGrade(exam.getTotalGrade());
			mExam.setStudentExamTypes(exam.getSolvingType());

			// The host's loading dialog is shown before the fetch starts.
			com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(((ExamActivity) getContext()).loadingDialog, getContext());
			ApiRepository.getInstance().fetchExamDetails((ExamActivity) getContext(), mExam);
		} else {
			com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment mAssignment = new com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment();
			if (!classStarted) {
				AppUtils.showAlert((AssignmentActivity) getContext(),
								"خطأ", "لا يمكن استعراض الواجب إلا بعد بدء الحصة.<br> وقت بداية الواجب " + startTimeNote, SweetAlertDialog.ERROR_TYPE);
				return;
			}
			// Quran assignments open the transfer dialog with their encoded id and type instead of
			// fetching questions.
			if(this.assignment.ISQuran())
			{
				App.showTransferDialog(this.assignment.getIdEnc(),this.assignment.getTypeEnum());
				return;

			}
			mAssignment.setId(assignment.getmPk_i_id());
			mAssignment.setIdEnc(assignment.getIdEnc());
			mAssignment.setAssignmentIdEnc(assignment.getAssignmentIdEnc());
			// The grade is fixed at 0.0, and the assignment id repeats the row's pk. Published is
			// sent as the string "false".
			mAssignment.setTotalGrade(0.0);
			mAssignment.setName(assignment.getName() + "");
			mAssignment.setAnswerText(null);
			mAssignment.setAssignmentId(assignment.getmPk_i_id());
			mAssignment.setAssignmentStatus(null);

			com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(((AssignmentActivity) getContext()).loadingDialog, getContext());
			mAssignment.setPublished("false");
			ApiRepository.getInstance().fetchAssignmentQuestions((AssignmentActivity) getContext(), mAssignment);
		}
	}


	@Override
	public void bindItem(Object item, int position) {
		// Closes without animation, so a recycled row that was left swiped open is shown closed.
		swipeLayout.close(false);
		// Principals lose the action buttons, and both drag edges are cleared so the row cannot be
		// swiped. Teachers get the actions shown again.
		if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
			actionsContainer.setVisibility(View.GONE);
			addDrag(DragEdge.Right, null);
			addDrag(DragEdge.Left, null);
		}
		if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
			actionsContainer.setVisibility(View.VISIBLE);
		}
		// The Assignment branch reads AssignmentActivity and the Exam branch reads ExamActivity.
		// Both take subjectId and hasLoaded from the host at bind time.
		if (item instanceof Assignment) {
			contentContainer.setBackgroundColor(Color.parseColor("#039d8f"));
			timeLabel.setText("وقت الواجب");
			solvedLabel.setText("قاموا بحل الواجب");

			isExam = false;
			this.assignment = (Assignment) item;
			activityId = ((AssignmentActivity) getContext()).subjectId;
			classStarted = ((AssignmentActivity) getContext()).hasLoaded;

			showAssignment(assignment);
		}
		if (item instanceof Exam) {
			contentContainer.setBackgroundColor(Color.parseColor("#039d8f"));
			timeLabel.setText("وقت الاختبار");
			solvedLabel.setText("قاموا بحل الاختبار");

			isExam = true;
			this.exam = (Exam) item;
			activityId = ((ExamActivity) getContext()).subjectId;
			classStarted = ((ExamActivity) getContext()).hasLoaded;

			showExam(exam);
		}
		// Students and parents see a "feedback" label. Every other role sees a "students' answers"
		// label, matching where openFeedbackOrStudents sends them.
		if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
			feedbackLabel.setText("التغذية الراجعة");
		} else {
			feedbackLabel.setText("إجابات الطلاب");
		}
	
	}


	/**
	 * Set only by bindItem for Exam items. It is read by openWork, openFeedbackOrStudents,
	 * viewAnswers and OpenFileDialogListener.
	 */
	Exam exam;

	/**
	 * Fills the row for an exam. Times are formatted for every role, so that the start time shown
	 * in the openWork alert belongs to this exam.
	 */
	private void showExam(Exam item) {

		nameView.setText(item.getName());
		typeView.setVisibility(View.VISIBLE);

		statusView.setVisibility(View.GONE);
		contentContainer.setVisibility(View.VISIBLE);
		lectureView.setText(item.getLecturePath());

		gradeView.setVisibility(View.VISIBLE);
		// The total grade is appended as-is to the Arabic "exam grade" label.
		gradeView.setText("درجة الاختبار: " + item.getTotalGrade());
		typeView.setText(Html.fromHtml("نوع الاختبار :  <font  color=\"#9e9d9d\"> "+Constants.ExamCategory.getName(item.getExamCategory()) +"  </font>"));
		// For principals, any formatting exception is swallowed, so the row still binds. The time
		// fields may then keep text from an earlier bind.
		if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
			try {
				if (item.getStartTime() != null) {
					DateFormatter formatter = DateFormatter.getInstance();
					// Each formatter is set to a 12-hour time with AM/PM followed by
					// day-month-year, using the Arabic locale and the Hijri calendar. The
					// formatter is reconfigured before every format call, so no earlier setting is
					// relied on.
					formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
					formatter.setLocale(new Locale("ar"));
					formatter.setHijri(true);
					startTimeView.setText(formatter.format(item.getStartTime()));
				} else {
					// Shows "not available" when the exam has no start time.
					startTimeView.setText("غير متوفر");
				}
				if (item.getEndTime() != null) {
					DateFormatter formatter = DateFormatter.getInstance();
					formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
					formatter.setLocale(new Locale("ar"));
					formatter.setHijri(true);
					endTimeView.setText(formatter.format(item.getEndTime()));
				} else {
					endTimeView.setText("غير متوفر");
				}
			} catch (Exception e) {
			}
		}

		// Non-principals get the same formatting outside any try, so a formatter exception here
		// escapes bindItem.
		if (App.getUserRole() != MyInfoModel.eRoles.Principal.getValue()) {
			if (item.getStartTime() != null) {
				DateFormatter formatter = DateFormatter.getInstance();
				formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
				formatter.setLocale(new Locale("ar"));
				formatter.setHijri(true);
				startTimeView.setText(formatter.format(item.getStartTime()));
			} else {
				startTimeView.setText("غير متوفر");
			}
			if (item.getEndTime() != null) {
				DateFormatter formatter = DateFormatter.getInstance();
				formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
				formatter.setLocale(new Locale("ar"));
				formatter.setHijri(true);
				endTimeView.setText(formatter.format(item.getEndTime()));
			} else {
				endTimeView.setText("غير متوفر");
			}
		}
		durationView.setVisibility(View.VISIBLE);
		// The stored duration is split by 60. For example, 95 gives d = 1 and t = 35, passed in
		// that order to the row_exam_duration format string with the Arabic locale.
		long d = item.getDuration() / 60;
		long t = item.getDuration() % 60;
		durationView.setText(String.format(new Locale("ar"), getContext().getString(R.string.row_exam_duration), d, t));
	}


	/**
	 * Fills the row for an assignment. The type and duration views are hidden, and time-formatting
	 * exceptions are swallowed for every role.
	 */
	private void showAssignment(Assignment item) {

		nameView.setText(item.getName());

		typeView.setVisibility(View.GONE);

		statusView.setVisibility(View.GONE);
		contentContainer.setVisibility(View.VISIBLE);
		lectureView.setText(item.getLecturePath());
		try {
			if (item.getStartTime() != null) {
				DateFormatter formatter = DateFormatter.getInstance();
				formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
				formatter.setLocale(new Locale("ar"));
				formatter.setHijri(true);
				startTimeView.setText(formatter.format(item.getStartTime()));
			} else {
				startTimeView.setText("غير متوفر");
			}
			if (item.getEndTime() != null) {
				DateFormatter formatter = DateFormatter.getInstance();
				formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
				formatter.setLocale(new Locale("ar"));
				formatter.setHijri(true);
				endTimeView.setText(formatter.format(item.getEndTime()));
			} else {
				endTimeView.setText("غير متوفر");
			}
		} catch (Exception e) {
		}
		durationView.setVisibility(View.GONE);
	}

	/**
	 * Each ViewBinder setter hands this row and the given collaborator to the matching ViewBinders
	 * helper.
	 */
	@Override
	public void setAdapter(BindingAdapter adapter) {
		ViewBinders.bindAdapter(this, adapter);
	}


	@Override
	public void setItemListener(BaseFragment baseFragment) {
		ViewBinders.bindItemListener(this, baseFragment);
	}

	@Override
	public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
		ViewBinders.bindSelectionListener(this, baseLinearLayout);
	}

	@Override
	public void setActionListener(PositionCallback callback) {
		ViewBinders.bindActionListener(this, callback);
	}

	@Override
	public void setCallback(HelperCallback cb) {
		ViewBinders.bindCallback(this, cb);
	}

	@Override
	public void setFlag(boolean on) {
		ViewBinders.bindFlag(this, on);
	}

	/**
	 * Principals and teachers open the student list for the bound item; the pk is passed as mid
	 * and again, narrowed to int, as the published exam or assignment id of the lecture class. Other roles see the teacher's
	 * feedback, or a notice when it is null or empty.
	 */
	public void openFeedbackOrStudents() {
		if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()
				|| App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
			// Builder values are passed through as given, with isForLectureClass always true.
			if (isExam)
				StudentsExamAssignmentActivity_.builder(getContext()).mid(exam.getmPk_i_id()).publishedExamId((int) exam.getmPk_i_id()).isExam(isExam).isForLectureClass(true).start();
			else
				StudentsExamAssignmentActivity_.builder(getContext()).mid(assignment.getmPk_i_id()).publishedAssignmentId((int) assignment.getmPk_i_id()).isExam(isExam).isForLectureClass(true).start();
		} else {
			if (isExam) {
				// Null and empty feedback are both treated as no feedback.
				if (exam.getFeedback() != null && !exam.getFeedback().equals("")) {
					App.showTitledMessage("التغذية الراجعة", exam.getFeedback(), SweetAlertDialog.NORMAL_TYPE);
				} else {
					App.showMessageWithType("لا يوجد تغذية راجعة من المعلم.", SweetAlertDialog.NORMAL_TYPE);
				}

			} else {
				if (assignment.getFeedback() != null && !assignment.getFeedback().equals("")) {
					App.showTitledMessage("التغذية الراجعة", assignment.getFeedback(), SweetAlertDialog.NORMAL_TYPE);
				} else {
					App.showMessageWithType("لا يوجد تغذية راجعة من المعلم.", SweetAlertDialog.NORMAL_TYPE);
				}
			}

		}
	}

	/**
	 * Only a student whose bound item has a non-empty file path is asked whether to view the
	 * submitted answer. Everyone else, and students with no file, goes straight to openWork.
	 * Choosing "yes" runs OpenFileDialogListener, and "no" just closes the dialog.
	 */
	public void viewAnswers() {
		if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() &&
				((isExam && exam.getFilePath() != null && !exam.getFilePath().equals("")) ||
						(!isExam && assignment.getFilePath() != null && !assignment.getFilePath().equals(""))
				)) {

			// Already solved: ask whether to open the submitted answer file
			new AlertDialog.Builder(getContext())
					.setTitle("تنويه ")
					.setMessage("تم الحل من قبل، هل تريد إستعراض الإجابة ؟")
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setPositiveButton("نعم", new OpenFileDialogListener(this))
					.setNegativeButton("لا", null).show();
			// Returns so that openWork does not run while the confirmation dialog is showing.
			return;
		}
		openWork();
	}


}
