/*
 * A list row that shows one student's name, classroom, grade, feedback state and answer footer,
 * and opens either the student's submission or a feedback dialog. The adapter calls bindItem,
 * which stores the student and fills the views. The click handlers that row_students_ attaches
 * later call openSubmission and showFeedback, and both read that stored student. The view fields
 * and the inflater are never assigned here; they stay null unless a subclass such as row_students_
 * fills them during construction and inflation.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.CircleImageView;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers.UrlOrWebViewActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;

public class StudentScheduleRow extends LinearLayout implements ViewBinder<TStudents> {
    TextView nameText;
    TextView pathText;
    TextView degreeText;
    ImageView commentIcon;
    CircleImageView studentImage;
    RelativeLayout footerLayout;
    /**
     * Kept from the constructor and used for the dp-to-pixel conversion when the comment dialog is
     * sized.
     */
    Context context;
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    /**
     * Null until bindItem runs; openSubmission and showFeedback both read it, so a bind must come
     * before any click.
     */
    TStudents student;
    /**
     * Assigned by row_students_ during construction; showFeedback uses it to inflate the comment
     * layout.
     */
    LayoutInflater inflater;


    public StudentScheduleRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public StudentScheduleRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    /**
     * A non-empty file path wins: it is made absolute and opened as a PDF titled with the
     * student's name. Otherwise a non-empty answer text opens the result screen with the grade.
     * When both are null or empty, the click does nothing.
     */
    public void openSubmission() {
        if (student.getFilePath() != null && !student.getFilePath().equals("")) {
            String url = AppUtils.toAbsoluteUrl(student.getFilePath());
            UrlOrWebViewActivity_.intentBuilder(getContext())
                    .url(url).isPdfUrl(true)
                    .title(student.getFullName()).start();
        } else if (student.getAnswerText() != null && !student.getAnswerText().equals("")) {
            AssignmentViewResultActivity_.intentBuilder(getContext())
                    .data(student.getAnswerText())
                    .grade(student.getGrade().doubleValue()).start();
        }
    }

    /**
     * Principals see only a read-only message with the teacher's feedback, or a notice when it is
     * null or empty. Other roles get the comment dialog. The context must be a StudentsExamAssignmentActivity,
     * or the casts throw ClassCastException.
     */
    public void showFeedback() {

        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            if (student.getFeedBack() != null && !student.getFeedBack().equals("")) {
                App.showTitledMessage("التغذية الراجعة", student.getFeedBack(), SweetAlertDialog.NORMAL_TYPE);
            } else
                App.showMessageWithType("لا يوجد تغذية راجعة من المعلم.", SweetAlertDialog.NORMAL_TYPE);
        } else {
            // Inflated with no parent, so the root of schedule_pop_comments must itself be a
            // CommentInputLayout, or the cast fails.
            CommentInputLayout v = (CommentInputLayout) inflater.inflate(R.layout.schedule_pop_comments, null);
            dialogBuilder = new AlertDialog.Builder((StudentsExamAssignmentActivity) getContext());

            dialogBuilder.setView(v);
            dialog = dialogBuilder.create();

            // bind receives the created dialog along with the stored student and the activity's
            // isExam flag, so create() has to run before this call.
            v.bind(dialog, student, ((StudentsExamAssignmentActivity) getContext()).isExam);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();

            // The width is fixed at 300dp converted to pixels and the height wraps the content;
            // this is applied after show(), once the window is displayed.
            dialog.getWindow().setLayout(AppUtils.dpToPx(context, 300.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void bindItem(TStudents item, int position) {
        student = item;

        nameText.setText(student.getFullName());
        // A null or empty classroom name falls back to a fixed placeholder text.
        pathText.setText(!TextUtils.isEmpty(student.getClassroomName()) ?
                student.getClassroomName() : "الصف غير متوفر");
        // Concatenating with an empty string turns the grade into text.
        degreeText.setText("" + student.getGrade());


        // TextUtils.isEmpty treats null and empty feedback alike and picks the first color; any
        // other feedback gets the second color.
        if (TextUtils.isEmpty(student.getFeedBack())) {
            commentIcon.setBackgroundColor(Color.parseColor("#b4b4b4"));
        } else {
            commentIcon.setBackgroundColor(Color.parseColor("#039d8f"));
        }

        // Only an isAnswered of exactly 0 hides the footer. Both branches set visibility, so a row
        // that is bound again does not keep the previous student's state.
        if (student.getIsAnswered() == 0) {
            footerLayout.setVisibility(GONE);
        } else {
            footerLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * These setters each hand this row and the given object to the matching ViewBinders helper;
     * the row keeps nothing itself.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout linearLayout) {
        ViewBinders.bindSelectionListener(this, linearLayout);
    }

    @Override
    public void setActionListener(PositionCallback positionCallback) {
        ViewBinders.bindActionListener(this, positionCallback);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean canEdit) {
        ViewBinders.bindFlag(this, canEdit);
    }
}
