/*
 * Shows one exam or assignment in a list row and drives its actions: opening the student list,
 * opening details and toggling activation. bindItem picks the mode from the item's runtime type,
 * stores the item in exam or assignment along with isExam, and hands it to bindExam or
 * bindAssignment. Those fill the texts and end in updateEnabledState. showStudents, openDetails
 * and confirmToggle read that stored state, so they act on whatever item was bound last. The host
 * context is cast to ExamListActivity in exam mode and to AssignmentActivity in assignment mode,
 * so the row must sit in the matching activity.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TAssignment;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TExam;

import java.util.Locale;

import api.teacher.school.SchoolApi;
import app.list.adapter.ViewBinder;
import retrofit2.Call;

public class ExamAssignmentRowView extends SwipeLayout implements ViewBinder<Object> {

    /**
     * Kept from the constructor and passed as the context for the loading dialogs.
     */
    Context context;
    SwipeLayout swipeLayout;
    TextView titleText;
    TextView publishedLabel;
    TextView breadcrumbText;
    TextView startTimeText;
    TextView endTimeText;
    TextView targetCountText;
    TextView viewedCountText;
    TextView gradeText;
    TextView typeText;
    TextView durationText;
    LinearLayout headerLayout;
    LinearLayout actionsLayout;
    TextView statusText;
    TextView timeLabelText;
    TextView actionLabelText;


    /**
     * Starts true, so until an assignment is bound every mode check takes the exam branch;
     * bindItem sets it on each bind of a TExam or TAssignment.
     */
    boolean isExam = true;
    /**
     * Only one of exam and assignment is read at a time, chosen by isExam; the other may still
     * hold an earlier item.
     */
    TExam exam;
    TAssignment assignment;
    Call<BaseResponse> call;
    /**
     * Set only by updateEnabledState, and true when the bound item is not active.
     */
    boolean enabled;
    String actionText = "التفعيل";
    LoadingDialog loadingDialog;

    public ExamAssignmentRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ExamAssignmentRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Opens the student list only when the bound item has both a published start time and a
     * published end time; otherwise it shows an error alert on the host activity and stops.
     */
    public void showStudents() {
        if (isExam) {
            if (exam.getPublishedEndTime() == null || exam.getPublishedStartTime() == null) {
                AppUtils.showAlert((ExamListActivity) getContext(), "خطأ", "لا يمكن عرض الطلاب ...الإمتحان غير متاح حالياً", SweetAlertDialog.ERROR_TYPE);
                return;
            }

        } else {
            if (assignment.getPublishedEndTime() == null || assignment.getPublishedStartTime() == null) {
                AppUtils.showAlert((AssignmentActivity) getContext(), "خطأ", "لا يمكن عرض الطلاب ...الواجب غير متاح حالياً", SweetAlertDialog.ERROR_TYPE);
                return;
            }

        }
        if (isExam) {
            StudentsExamAssignmentActivity_.builder(getContext()).
                    mid(exam.getmPk_i_id()).
                    publishedExamId(exam.getPublishedExamId()).
                    isExam(isExam).
                    start();
        } else {
            // Here mid carries the published id, while the exam branch passes the exam's own id as
            // mid and the published exam id separately.
            StudentsExamAssignmentActivity_.builder(getContext()).
                    mid(assignment.getPublishedId()).
                    assignmentType(assignment.getAssignmentType()).
                    isExam(isExam).
                    start();
        }
    }

    /**
     * Exams are copied into the student-side Exam model, and their details are fetched through
     * ApiRepository while the host activity's loading dialog shows. Assignments either open the
     * Quran transfer dialog or are copied into an Assignment and have their questions fetched.
     */
    public void openDetails() {

        if (isExam) {
            // Description and teacher name are set to null; the other fields come straight from
            // the teacher-side exam.
            Exam studentExam = new Exam();
            studentExam.setExamId((int) exam.getmPk_i_id());
            studentExam.setId(exam.getPublishedExamId());
            studentExam.setDuration(exam.getDuration());
            studentExam.setDescription(null);
            studentExam.setExamAccessTypeTitle(exam.getAccessTypeTitle());
            studentExam.setExamStatus(exam.getExamStatus());
            studentExam.setHasAnswer(exam.isHasAnswer());
            studentExam.setHasQuestions(exam.isHasQuestions());
            studentExam.setSchoolId(exam.getSchoolId());
            studentExam.setSubjectId(exam.getSubjectId());
            studentExam.setTeacherFullName(null);
            studentExam.setUserExamGrade(exam.getUserExamGrade());
            studentExam.setCounts(exam.getCounts());
            studentExam.setEndTime(exam.getEndTime());
            studentExam.setFeedback(exam.getFeedback());
            studentExam.setName(exam.getName());
            studentExam.setStartTime(exam.getStartTime());

            // The total grade is copied only when it is present, so otherwise studentExam keeps whatever
            // Exam defaults to.
            if (exam.getTotalGrade() != null)
                studentExam.setTotalGrade(exam.getTotalGrade());
            studentExam.setStudentExamTypes(exam.getStudentExamTypes());

            com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(((ExamListActivity) getContext()).loadingDialog, context);
            ApiRepository.getInstance().fetchExamDetails(((ExamListActivity) getContext()), studentExam);

        }
        else {
            Assignment studentAssignment = new Assignment();
            // Quran assignments skip the model copy and the question fetch; only the encoded id
            // and the type enum go to the transfer dialog.
            if (assignment.ISQuran()) {
                App.showTransferDialog(assignment.getIdEnc(), assignment.getTypeEnum());


            } else {


                studentAssignment.setId(assignment.getPublishedId());

                studentAssignment.setIdEnc(assignment.getIdEnc());
                studentAssignment.setAssignmentIdEnc(assignment.getAssignmentIdEnc());
                // The copy always carries total grade 0 and published flag "true", and leaves
                // answer text and status null.
                studentAssignment.setTotalGrade(0d);
                // Concatenating with an empty string turns a null start time, end time or name
                // into the text "null" rather than a null field.
                studentAssignment.setStartTime(assignment.getPublishedStartTime() + "");
                studentAssignment.setEndTime(assignment.getPublishedEndTime() + "");
                studentAssignment.setName(assignment.getName() + "");
                studentAssignment.setAnswerText(null);
                studentAssignment.setAssignmentId(assignment.getmPk_i_id());

                studentAssignment.setAssignmentStatus(null);
                studentAssignment.setAssPath(assignment.getLevelBreadcrumb());
                studentAssignment.setAssignmentTypeTitle(assignment.getAssignmentTypeTitle());
                studentAssignment.setPublished("true");
                com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(((AssignmentActivity) getContext()).progress, context);
                ApiRepository.getInstance().fetchAssignmentQuestions(((AssignmentActivity) getContext()), studentAssignment);
            }
        }
    }

    /**
     * The wording comes from enabled: when enabled is false the first text is used, and when it is
     * true the second. The same word fills both the dialog title and the message. Only the
     * positive button has a listener, a ConfirmDeleteListener given this row; the negative button
     * just closes the dialog.
     */
    public void confirmToggle() {
        if (!enabled)
            actionText = "التعطيل";
        else
            actionText = "التفعيل";
        new AlertDialog.Builder(getContext())
                .setTitle("تأكيد " + actionText)
                .setMessage("هل تريد بالتأكيد " + actionText + " ؟")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("نعم", new ConfirmDeleteListener(this))
                .setNegativeButton("لا", null)
                .show();
    }


    /**
     * The view fields must already be set, since the first step touches swipeLayout.
     */
    @Override
    public void bindItem(Object item, int position) {
        // Closing without animation makes every bind start with the swipe shut, whatever state the
        // view was left in.
        swipeLayout.close(false);
        // A principal gets the action strip hidden and null registered on both drag edges, and a
        // teacher gets the strip shown again. Any other role leaves the strip's visibility as it
        // was.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            actionsLayout.setVisibility(GONE);
            addDrag(DragEdge.Right, null);
            addDrag(DragEdge.Left, null);
        }

        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            actionsLayout.setVisibility(VISIBLE);
        }

        // The two type checks are independent. An item of neither type only gets the swipe and
        // role handling, and the row keeps the previous item's texts, isExam and stored model.
        if (item instanceof TAssignment) {
            headerLayout.setBackgroundColor(Color.parseColor("#039d8f"));
            timeLabelText.setText("وقت الواجب");
            actionLabelText.setText("قاموا بحل الواجب");
            isExam = false;
            assignment = (TAssignment) item;
            bindAssignment(assignment);


        }
        if (item instanceof TExam) {
            headerLayout.setBackgroundColor(Color.parseColor("#039d8f"));
            timeLabelText.setText("وقت الاختبار");
            actionLabelText.setText("قاموا بحل الاختبار");
            isExam = true;
            exam = (TExam) item;
            bindExam(exam);


        }
    }

    private void bindExam(TExam exam) {

        titleText.setText(exam.getName());
        publishedLabel.setVisibility(GONE);
        headerLayout.setVisibility(VISIBLE);
        breadcrumbText.setText(exam.getLevelBreadcrumb());
        gradeText.setVisibility(VISIBLE);
        // A missing total grade shows as 0.
        gradeText.setText("درجة الاختبار: " + (exam.getTotalGrade() == null ? 0 : exam.getTotalGrade()));
        typeText.setVisibility(VISIBLE);
        typeText.setText(Html.fromHtml("نوع الاختبار" + " :  " + "<font  color=\"#515151\"> " +
                Constants.ExamCategory.getName(exam.getExamCategory())
                + "  </font>"));
        // Only the principal branch is wrapped in try. If formatting throws there, a time text not
        // yet reached shows as unavailable.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            startTimeText.setText("غير متوفر");
            endTimeText.setText("غير متوفر");
            try {
                if (exam.getPublishedStartTime() != null) {
                    String date = AppUtils.formatDate(exam.getPublishedStartTime(), "yyyy-MM-dd", true);
                    String time = AppUtils.formatDate(exam.getPublishedStartTime(), "hh:mm a", false);
                    if (date == null) date = "";
                    startTimeText.setText(date + " " + time);
                } else startTimeText.setText("غير متوفر");
                if (exam.getPublishedEndTime() != null) {
                    String date = AppUtils.formatDate(exam.getPublishedEndTime(), "yyyy-MM-dd", true);
                    String time = AppUtils.formatDate(exam.getPublishedEndTime(), "hh:mm a", false);
                    if (date == null) date = "";
                    endTimeText.setText(date + " " + time);
                } else endTimeText.setText("غير متوفر");


            } catch (
                    Exception e) {

            }
        }
        // This branch sits outside any try, so an exception from formatDate here propagates out of
        // bindExam and bindItem. In both branches a null date leaves the text as a space followed
        // by the time.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            if (exam.getPublishedStartTime() != null) {
                String date = AppUtils.formatDate(exam.getPublishedStartTime(), "yyyy-MM-dd", true);
                String time = AppUtils.formatDate(exam.getPublishedStartTime(), "hh:mm a", false);
                if (date == null) date = "";
                startTimeText.setText(date + " " + time);

            } else startTimeText.setText("غير متوفر");
            if (exam.getPublishedEndTime() != null) {
                String date = AppUtils.formatDate(exam.getPublishedEndTime(), "yyyy-MM-dd", true);
                String time = AppUtils.formatDate(exam.getPublishedEndTime(), "hh:mm a", false);
                if (date == null) date = "";
                endTimeText.setText(date + " " + time);

            } else endTimeText.setText("غير متوفر");

        }

        // The second count shows getPublishedAssignmentsCount, whereas bindAssignment shows
        // getViewdStudentCount.
        targetCountText.setText("" + exam.getTargetStudentCount());
        viewedCountText.setText("" + exam.getPublishedAssignmentsCount());
        durationText.setVisibility(VISIBLE);
        // Duration is split as minutes: 95 gives hours 1 and minutes 35, both formatted with the
        // Arabic locale into R.string.row_exam_duration.
        int hours = exam.getDuration() / 60;
        int minutes = exam.getDuration() % 60;
        durationText.setText(String.format(new Locale("ar"), getContext().getString(R.string.row_exam_duration), hours, minutes));
        // The flag is inverted: an active exam gives enabled false and the disable styling.
        updateEnabledState(!exam.isActive());
    }

    /**
     * When titleText is null nothing is bound, not even the enabled state, so enabled and the
     * texts keep the previous item's values. Both time texts are formatted inside the try for
     * every role, unlike in bindExam.
     */
    private void bindAssignment(TAssignment assignment) {
        if (titleText == null) return;
        titleText.setText(assignment.getName());
        if (typeText != null) typeText.setVisibility(GONE);
        if (publishedLabel != null) publishedLabel.setVisibility(GONE);
        if (headerLayout != null) headerLayout.setVisibility(VISIBLE);
        breadcrumbText.setText(assignment.getLessonBreadcrumb());

        // Set before the try so that if formatting throws, a text not yet reached shows as
        // unavailable.
        startTimeText.setText("غير متوفر");
        endTimeText.setText("غير متوفر");
        try {
            if (assignment.getPublishedStartTime() != null) {
                String date = AppUtils.formatDate(assignment.getPublishedStartTime(), "yyyy-MM-dd", true);
                String time = AppUtils.formatDate(assignment.getPublishedStartTime(), "hh:mm a", false);
                if (date == null) date = "";
                startTimeText.setText(date + " " + time);
            } else startTimeText.setText("غير متوفر");
            if (assignment.getPublishedEndTime() != null) {
                String date = AppUtils.formatDate(assignment.getPublishedEndTime(), "yyyy-MM-dd", true);
                String time = AppUtils.formatDate(assignment.getPublishedEndTime(), "hh:mm a", false);
                if (date == null) date = "";
                endTimeText.setText(date + " " + time);
            } else endTimeText.setText("غير متوفر");

        } catch (Exception e) {

        }
        targetCountText.setText("" + assignment.getTargetStudentCount());
        viewedCountText.setText("" + assignment.getViewdStudentCount());
        durationText.setVisibility(GONE);
        // Same inversion as for exams: an active assignment gives enabled false.
        updateEnabledState(!assignment.isActive());
    }


    /**
     * Returns without a request when the view has no context. Otherwise it shows a freshly created
     * loading dialog and builds SchoolApi from the secondary client. It picks the exam or
     * assignment toggle endpoint by isExam alone, so id must belong to the current mode. The call
     * is enqueued asynchronously with a ResponseCallback given this row, and kept in call.
     */
    void requestToggle(long id) {
        if (getContext() == null) return;
        loadingDialog =
                LoadingDialog.create(getContext());
        com.norvaro.madrasatiApp.common.base.AppUtils.showLoadingDialog(loadingDialog, context);
        SchoolApi spApi = ApiClient.getSecondaryClient().create(SchoolApi.class);
        if (isExam) {
            call = spApi.requestExamToggle(id);
        } else {

            call = spApi.requestAssignmentToggle(id);
        }

        call.enqueue(new ResponseCallback(this));
    }

    // enabled == true means the item is inactive and the button offers to enable it
    private void updateEnabledState(boolean enabled) {
        // Stored so confirmToggle can choose its wording. A true value selects the enable icon,
        // green text and enable background; false selects the disable set.
        this.enabled = enabled;
        if (enabled) {
            statusText.setText("تفعيل");
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_enable, 0, 0);
            statusText.setTextColor(Color.parseColor("#82db63"));
            statusText.setBackgroundResource(R.drawable.bg_exam_enable_rounded_corner);

        } else {
            statusText.setText("تعطيل");
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_teacher_diable, 0, 0);
            statusText.setTextColor(Color.parseColor("#db6363"));
            statusText.setBackgroundResource(R.drawable.bg_exam_diable_rounded_corner);
        }
    }
}
