/*
 * Edits one student's feedback text. bind stores the dialog, the student and two mode flags, and
 * preloads the current text. submitFeedback builds a form map for one of three save endpoints.
 * sendRequest then closes the dialog, shows a loading dialog and posts the call with
 * CommentSaveCallback. isStudentFeedback is checked before isAnswerFeedback, so it wins when both
 * are set, and the assignment endpoint is used when neither is. The callback reads progressDialog
 * and getContext from this view when the reply arrives.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.CommentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;

import api.teacher.school.SchoolApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PopComment extends LinearLayout {
    /**
     * Must be set before bind runs, since bind writes the student's current feedback into it.
     */
    EditText commentInput;

    AlertDialog dialog;
    TStudents student;
    LoadingDialog progressDialog;
    boolean isAnswerFeedback, isStudentFeedback;
    SchoolApi api;
    Map<String, String> params;
    Call<CommentsResponse> call;
    SessionPrefs preferences;

    public PopComment(Context context) {
        super(context);
    }

    public PopComment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopComment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * bind must be called before submitFeedback or dismissDialog, which read the dialog, student
     * and flags stored here.
     */
    public void bind(AlertDialog d, TStudents s, boolean isAnswer, boolean isStudent) {
        dialog = d;
        student = s;
        isAnswerFeedback = isAnswer;
        isStudentFeedback = isStudent;
        commentInput.setText(s.getFeedBack());
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void submitFeedback() {
        // Empty text sends nothing and leaves the dialog open; text made only of spaces has length
        // above zero and is sent.
        if (!TextUtils.isEmpty(commentInput.getText().toString())) {
            params = new HashMap<>();
            api = ApiClient.getSecondaryClient().create(SchoolApi.class);
            preferences = new SessionPrefs(App.appContext);
            if (isStudentFeedback) {
                // student feedback
                params.put("StudentId", student.getStudentId() + "");
                params.put("SchoolId", preferences.getSchoolId());
                params.put("FeedBack", commentInput.getText().toString());
                // Outside an ExamStudentsActivity the activity and class ids are left out of the
                // request; only student, school and text are sent.
                if (getContext() instanceof ExamStudentsActivity) {
                    params.put("ActivityId", ((ExamStudentsActivity) getContext()).groupId + "");
                    params.put("LectureClassId", ((ExamStudentsActivity) getContext()).assignmentId + "");
                }
                call = api.saveActivityFeedback(params);
            } else if (isAnswerFeedback) {
                // answer feedback
                params.put("StudentAnswerId", student.getmPk_i_id() + "");
                params.put("SchoolId", preferences.getSchoolId());
                params.put("FeedBack", commentInput.getText().toString());
                if (getContext() instanceof ExamStudentsActivity) {
                    params.put("ItemId", ((ExamStudentsActivity) getContext()).examId + "");
                    params.put("LectureClassId", ((ExamStudentsActivity) getContext()).assignmentId + "");
                }
                params.put("StudentExamItemType", "2");
                call = api.saveAnswerFeedback(params);
            } else {
                // assignment feedback
                params.put("StudentId", student.getStudentId() + "");
                params.put("SchoolId", preferences.getSchoolId());
                params.put("FeedBack", commentInput.getText().toString());
                params.put("Type", student.getType() + "");
                if (getContext() instanceof ExamStudentsActivity) {
                    // A non-zero studentId becomes AssignmentId, paired with LectureClassId "0".
                    // For example, with studentId 0, groupId 7 and assignmentId 3 the map gets
                    // AssignmentId "7" and LectureClassId "3".
                    params.put("AssignmentId", ((ExamStudentsActivity) getContext()).studentId != 0 ? ((ExamStudentsActivity) getContext()).studentId + "" : ((ExamStudentsActivity) getContext()).groupId + "");
                    params.put("LectureClassId", ((ExamStudentsActivity) getContext()).studentId != 0 ? "0" : ((ExamStudentsActivity) getContext()).assignmentId + "");
                }

                call = api.saveAssignmentFeedback(params);
            }
            sendRequest();
        }
    }

    private void sendRequest() {
        // The input dialog is closed before the null-context check, so a null context drops the
        // request after the dialog is already gone.
        dialog.dismiss();
        if (getContext() == null) return;
        progressDialog = LoadingDialog.create(getContext());
        // progressDialog is assigned before enqueue, so CommentSaveCallback can dismiss this same
        // dialog on success or failure.
        AppUtils.showLoadingDialog(progressDialog, getContext());
        call.enqueue(new CommentSaveCallback(this));
    }

}
