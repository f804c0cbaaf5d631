/*
 * Lets a teacher write feedback on one student's exam item or assignment and post it to the
 * server. bind stores the dialog, the student and the mode, and fills the text box with the
 * student's current feedback. submitComment builds a form map and picks the exam or assignment
 * endpoint. sendComment then closes the dialog, shows a loading dialog and enqueues the call. bind
 * must run before submitComment or dismiss, because both read the dialog and student it stores.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.api.assignments.AssignmentExamService;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CommentInputLayout extends LinearLayout {
	/**
	 * This class never assigns the field. The pop_comment_ subclass sets it from R.id.et_msg after
	 * inflation, so bind and submitComment need an inflated layout.
	 */
	EditText feedbackInput;
	AlertDialog dialog;
	LoadingDialog loadingDialog;
	AssignmentExamService service;
	/**
	 * submitComment builds a new request each time, and sendComment enqueues it. The response goes
	 * to a CommentCallback that holds this layout.
	 */
	Call<CommentsResponse> call;
	Map<String, String> params;
	boolean isExamItem;
	SessionPrefs preferences;
	TStudents student;

	public CommentInputLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommentInputLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentInputLayout(Context context) {
		super(context);
	}

	/**
	 * Shows the saved feedback in the box, so the teacher edits the existing comment rather than
	 * starting empty.
	 */
	public void bind(AlertDialog dialog, TStudents student, boolean isExamItem) {
		this.dialog = dialog;
		this.student = student;
		this.isExamItem = isExamItem;
		feedbackInput.setText(student.getFeedBack());
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * The dialog is dismissed before the null-context check, so it closes even when nothing is
	 * sent.
	 */
	private void sendComment() {
		dialog.dismiss();
		if (getContext() == null) {
			return;
		}
		loadingDialog = LoadingDialog.create(getContext());
		AppUtils.showLoadingDialog(loadingDialog, getContext());
		call.enqueue(new CommentCallback(this));
	}

	/**
	 * Does nothing on empty text. Exam items send the answer id as both StudentAnswerId and
	 * ItemId, with item type 1. Assignments read AssignmentId from the hosting
	 * StudentsExamAssignmentActivity (its examId), so that mode needs that context.
	 */
	public void submitComment() {
		if (TextUtils.isEmpty(feedbackInput.getText().toString())) {
			return;
		}
		// Each submission gets a new map, so keys from the other mode never carry over into this
		// request.
		params = new HashMap<>();
		service = ApiClient.getSecondaryClient().create(AssignmentExamService.class);
		preferences = new SessionPrefs(App.appContext);
		if (isExamItem) {

			params.put("StudentAnswerId", "" + student.getmPk_i_id());
	
			params.put("SchoolId", preferences.getSchoolId());
			params.put("FeedBack", feedbackInput.getText().toString());
			params.put("ItemId", "" + student.getmPk_i_id());
			params.put("StudentExamItemType", "" + 1);
			call = service.updateExamFeedback(params);
		} else {
			// The assignment form is keyed by the student id, not by the answer pk used in exam
			// mode.
			params.put("StudentId", "" + student.getStudentId());
			params.put("SchoolId", preferences.getSchoolId());
			params.put("FeedBack", feedbackInput.getText().toString());
		      params.put("AssignmentId", "" + ((StudentsExamAssignmentActivity)getContext()).examId);
			call = service.updateAssignmentFeedback(params);
		}
		sendComment();
	}
}
