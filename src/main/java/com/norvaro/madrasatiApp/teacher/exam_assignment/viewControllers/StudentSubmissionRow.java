/*
 * Shows one student's submission in a list and opens its comments, answer or grade popup. bindItem
 * fills the name, classroom, grade, date, feedback indicator colour and answer visibility.
 * bindViews delegates to bindItem, so both adapter interfaces share one binding. showComments and
 * openSubmission depend on a prior bind. openSubmission goes through isSolutionBlocked before any
 * viewer, then chooses the viewer from the file URL.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;
import com.norvaro.madrasatiApp.teacher.quran_assignment.QuranAssignmentActivity_;

import java.util.Locale;

import app.list.adapter.ViewBinder;

/**
 * List row for one student's submission. student holds the bound item for the click actions.
 */
public class StudentSubmissionRow extends LinearLayout implements ViewBinder<TStudents>,
        com.norvaro.madrasatiApp.student.recyclerview.ViewBinder<TStudents> {

    /**
     * Used by isSolutionBlocked for the exam-mode check and by showComments for the dp conversion.
     */
    Context context;

    TextView textViewName;
    TextView textViewClass;
    TextView grade;
    TextView date;
    ImageButton iconAnswer;
    CircleImageView iconStudent;

    ImageView iconFeedbackIndicator;

    RelativeLayout answerLayout;


    AlertDialog.Builder dialogBuilder;
    AlertDialog commentsDialog;
    TStudents student;

    /**
     * Read by showComments to inflate the comments popup, so it must be set before that call.
     */
    LayoutInflater inflater;

    public StudentSubmissionRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StudentSubmissionRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * A principal gets a plain message with the feedback, or the fallback text when the feedback
     * is null or empty. Everyone else gets the PopComment dialog, but only when the host is an
     * ExamStudentsActivity; elsewhere the call does nothing.
     */
    public void showComments() {
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            if (student.getFeedBack() != null && !student.getFeedBack().equals(""))
                App.showMessageWithType(student.getFeedBack(), SweetAlertDialog.NORMAL_TYPE);
            else
                App.showMessageWithType("لا يوجد تغذية راجعة من المعلم.", SweetAlertDialog.NORMAL_TYPE);
        } else {
            if (!(getContext() instanceof ExamStudentsActivity)) return;

            PopComment popComment = (PopComment) inflater.inflate(R.layout.pop_comments, null);
            dialogBuilder = new AlertDialog.Builder((ExamStudentsActivity) getContext());
            dialogBuilder.setView(popComment);

            commentsDialog = dialogBuilder.create();
            // The popup receives the dialog together with the host's exam-mode and activity-mode
            // flags.
            popComment.bind(commentsDialog, student,
                    ((ExamStudentsActivity) getContext()).isExamMode,
                    ((ExamStudentsActivity) getContext()).isActivityMode);
            commentsDialog.setCancelable(true);
            commentsDialog.setCanceledOnTouchOutside(true);
            if (commentsDialog.getWindow() != null)
                commentsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            commentsDialog.show();

            commentsDialog.getWindow().setLayout(com.norvaro.madrasatiApp.student.utils.Utils.getDp(context, 300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Blocks viewing when the student's solving type is automatic questions solve, or when the
     * row's context is an ExamStudentsActivity in exam mode. It shows the error itself, so callers
     * only need to return on true.
     */
    private boolean isSolutionBlocked() {
        boolean blocked = false;

        if (student.getSolvingType() == Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue()) {
            blocked = true;
        }

        if (context instanceof ExamStudentsActivity && ((ExamStudentsActivity) context).isExamMode) {
            blocked = true;
        }

        if (blocked) {
            App.showTitledMessage("خطأ", "لا يمكن إستعراض الحل من التطبيق", SweetAlertDialog.ERROR_TYPE);
        }

        return blocked;
    }

    /**
     * A file path takes priority over answer text, and with neither nothing happens. Answer text
     * opens the result screen with the text and grade and stops there. A file path falls through
     * to the URL handling below.
     */
    public void openSubmission() {
        if (!TextUtils.isEmpty(student.getFilePath())) {
            if (isSolutionBlocked())
                return;
        } else if (!TextUtils.isEmpty(student.getAnswerText())) {
            if (isSolutionBlocked())
                return;

            AssignmentViewResultActivity_.intentBuilder(getContext()).data(student.getAnswerText()).grade(student.getGrade()).isActivity(true).start();
            return;
        } else
            return;

        String url = com.norvaro.madrasatiApp.student.utils.UrlUtils.toAbsoluteUrl(student.getFilePath());
        // Extension checks use contains on the lowercased URL, not a suffix test, so any
        // occurrence counts. For "a.PNG.pdf", the lowercased ".png" matches and the image viewer
        // opens instead of the PDF path.
        String tempUrl = url.toLowerCase();
        // Quran submissions go to the audio screen before any extension check. Otherwise zip and
        // rar go to an external app, images to the result screen, and the rest to the web view,
        // flagged as PDF when ".pdf" appears.
        if (student.isQuran()) {
            QuranAssignmentActivity_
                    .builder(getContext())
                    .setAudioTitle(student.getFullName())
                    .setAudioPath(url)
                    .start();
        } else if (!(tempUrl.contains(".zip") || tempUrl.contains(".rar"))) {
            if (tempUrl.contains(".jpg")|| tempUrl.contains(".jpeg")|| (tempUrl.contains(".png"))) {
                AssignmentViewResultActivity_.intentBuilder(getContext()).isActivity(false).isImage(true).grade(student.getGrade()).data(url).start();
            } else
                UrlOrWebViewActivity_.intentBuilder(getContext()).url(url).isPdfUrl(tempUrl.contains(".pdf")).title(student.getFullName()).start();
        } else {
            // If no app can handle the URL, an error message is shown instead.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getContext().startActivity(i);
            } catch (Exception e) {
                App.showTitledMessage("خطأ", "لا يوجد تطبيق لفتح هذا الملف", SweetAlertDialog.ERROR_TYPE);
            }
        }
    }

    @Override
    public void bindItem(TStudents item, int position) {
        student = item;

        textViewName.setText(student.getFullName());
        textViewClass.setText(!TextUtils.isEmpty(student.getClassroomName()) ? student.getClassroomName() : "الصف غير متوفر");
        grade.setText(student.getGrade() + "");
        // The formatter comes from getInstance, so the locale, Hijri flag and pattern are set on
        // every bind rather than relying on earlier settings.
        com.norvaro.madrasatiApp.common.DateFormatter formatter = com.norvaro.madrasatiApp.common.DateFormatter.getInstance();
        formatter.setLocale(new Locale("ar"));
        formatter.setHijri(false);
        formatter.setPattern("hh:mm a | yyyy/MM/dd");
        date.setText(formatter.format(student.getCreatedDate()));

        // Grey marks null or empty feedback, amber any feedback text.
        if (TextUtils.isEmpty(student.getFeedBack()))
            iconFeedbackIndicator.setBackgroundColor(Color.parseColor("#b4b4b4"));
        else if (!TextUtils.isEmpty(student.getFeedBack()))
            iconFeedbackIndicator.setBackgroundColor(Color.parseColor("#e8a739"));
        // Unanswered submissions recorded in the system hide the answer and date; every other
        // submission shows them again.
        if (student.getIsAnswered() == 0 && !student.isOutSideSystem()) {
            answerLayout.setVisibility(GONE);
            date.setVisibility(GONE);
        } else {
            answerLayout.setVisibility(VISIBLE);
            date.setVisibility(VISIBLE);
        }
        // The answer button is hidden for every item, whatever its answer state.
        iconAnswer.setVisibility(GONE);
    }

    /** The same binding for StudentsExamAssignmentActivity's DataAdapter, which hosts this row too. */
    @Override
    public void bindViews(TStudents item, int position) {
        bindItem(item, position);
    }

    /**
     * Inflates the set-degree popup with the current activity's inflater and shows it in a bottom
     * sheet on this row's context.
     */
    public void showSetDegreeDialog() {
        PopUpSetDegree popSetDegreeAssignment = (PopUpSetDegree) App.getCurrentActivity().layoutInflater.inflate(R.layout.pop_up_set_assignment_degree, null);
        App.createBottomSheetDialog(getContext(), popSetDegreeAssignment, false, false);
    }

}
