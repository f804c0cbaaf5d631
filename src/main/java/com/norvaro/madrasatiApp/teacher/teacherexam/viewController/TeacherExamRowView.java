/*
 * Shows one exam as a swipeable list row and handles that row's actions. bindItem fills the text
 * views from a TeacherExam, sets the status button's look and creates the loading dialog. The
 * exam-status request, opening the exam and the enable or disable toggle all use the exam and
 * dialog set there, so bindItem must run before them. Server replies come back through the
 * ExamsView callbacks, which close that dialog. The adapter, selection, action and callback
 * setters pass straight to ViewBinders.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamAssignmentListFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamActivity_;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.examassignments.ExamsView;
import api.teacher.school.SchoolApi;
import retrofit2.Call;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class TeacherExamRowView extends SwipeLayout implements ViewBinder<Object>, ExamsView {

    protected TextView nameView;
    protected TextView categoryView;
    protected AutofitTextView breadcrumbView;
    protected TextView typeView;
    protected TextView creatorView;

    TextView statusButton;

    SwipeLayout swipeLayout;
    /**
     * Reset by showToggleConfirm on each call, so the starting text only matters until then.
     */
    String activateText = "التفعيل";
    TeacherExam exam;
    /**
     * Holds the value last passed to updateActiveState. bindItem passes the negation of the exam's
     * isIsActive flag, so this is true when the exam is inactive.
     */
    boolean active;
    LoadingDialog loadingDialog;
    Context hostContext;
    ExamAssignmentListFragment examFragment = null;
    /**
     * Keeps only the most recent toggle request. An earlier call is replaced here but is not
     * cancelled.
     */
    Call<BaseResponse> pendingCall;

    public TeacherExamRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hostContext = context;
        initViews();
    }

    public TeacherExamRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initViews();
    }

    private void initViews() {

    }

    /**
     * True gives the button the ic_enable icon, green text (#82db63) and the enable background.
     * False gives ic_teacher_diable, red text (#db6363) and the disable background. Because
     * bindItem inverts the exam flag, an active exam shows the disable style, so the button offers
     * the opposite of the current state.
     */
    private void updateActiveState(boolean isTeacherExamActive) {
        active = isTeacherExamActive;
        if (isTeacherExamActive) {

            statusButton.setText("تفعيل");
            statusButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_enable, 0, 0);
            statusButton.setTextColor(Color.parseColor("#82db63"));
            statusButton.setBackgroundResource(R.drawable.bg_exam_enable_rounded_corner);
        } else {
            statusButton.setText("تعطيل");
            statusButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_teacher_diable, 0, 0);
            statusButton.setTextColor(Color.parseColor("#db6363"));
            statusButton.setBackgroundResource(R.drawable.bg_exam_diable_rounded_corner);
        }
    }

    /**
     * Shows the loading dialog, then passes this row to ApiRepository as the view for the reply.
     * showExam, showTeacherExam and onError each dismiss that dialog.
     */
    protected void postExamEvent() {
        AppUtils.showLoadingDialog(loadingDialog, getContext());
        ApiRepository.getInstance().
                fetchTeacherExamStatus(this, exam);
    }


    @Override
    public void setItemListener(BaseFragment fragment) {
        // Only an ExamAssignmentListFragment is kept. Any other fragment leaves examFragment
        // unchanged, which is null unless it was set before.
        if (fragment instanceof ExamAssignmentListFragment) {
            examFragment = (ExamAssignmentListFragment) fragment;
        }
    }


    @Override
    public void bindItem(Object item, int position) {
        // A new dialog is made on every bind, before the null check. A later postExamEvent or
        // requestToggle therefore always has a dialog to show.
        loadingDialog = LoadingDialog.create(getContext());
        exam = (TeacherExam) item;
        // A null item returns here and leaves the views with the text from the previous bind.
        if (exam == null) return;
        nameView.setText(exam.getName());
        categoryView.setVisibility(VISIBLE);
        categoryView.setText(Html.fromHtml("نوع الاختبار : " + " <font  color=\"#5d5d5d\"> " + Constants.ExamCategory.getName(exam.getExamCategory()) + "  </font>"));
        typeView.setText(exam.getExamTypeTitle());
        // Recycled rows may still be swiped open from an earlier item, so the row is closed on
        // each bind.
        swipeLayout.close(true);
        updateActiveState(!exam.isIsActive());
        // Principals see the creator's name, with a fixed fallback text when it is null. Other
        // roles see the exam access type. The breadcrumb is set the same way in both branches.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {

            creatorView.setText("اسم المعلم : " + (exam.getCreatorFullname() != null ? exam.getCreatorFullname() : "غير متاح"));
            breadcrumbView.setText(exam.getLevelBreadcrumb());
        } else {
            creatorView.setText(exam.getExamAccessTypeTitle());
            breadcrumbView.setText(exam.getLevelBreadcrumb());
        }
    }



    protected void openExam() {
        // Hosts are checked in this order: an assignment host opens the assignment screen using
        // its SubjectId; an exam host opens the exam screen using its subjectId; otherwise the
        // stored fragment supplies the subjectId. If none of these applies, nothing opens. Each
        // branch reads exam.getId(), so bindItem must have set exam.
        if (hostContext instanceof TeacherAssignmentActivity) {
            TeacherAssignmentActivity teacherAssignmentActivity = (TeacherAssignmentActivity) hostContext;
            AssignmentActivity_.builder(hostContext)
                    .assignmentId(exam.getId())
                    .subjectId(teacherAssignmentActivity.SubjectId)
                    .start();
        } else if (hostContext instanceof TeacherExamActivityBase) {
            TeacherExamActivityBase teacherExamActivity = (TeacherExamActivityBase) hostContext;
            ExamActivity_.builder(hostContext)
                    .examId(exam.getId())
                    .subjectId(teacherExamActivity.subjectId)
                    .start();
        } else if (examFragment != null) {
            ExamActivity_.builder(hostContext)
                    .examId(exam.getId())
                    .subjectId(examFragment.subjectId)
                    .start();
        }
    }

    public void showToggleConfirm() {
        // The dialog wording follows the current state: when active is false it uses the disable
        // wording, otherwise the enable wording.
        if (!active)
            activateText = "التعطيل";
        else
            activateText = "التفعيل";
        new android.app.AlertDialog.Builder(getContext())
                .setTitle("تأكيد " + activateText)
                .setMessage("هل تريد بالتأكيد " + activateText + " ؟")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("نعم", new DeleteDialogClickListener(this))
                .setNegativeButton("لا", null)
                .show();
    }


    void requestToggle(long id) {
        // The loading dialog is shown before the asynchronous call. The reply goes to
        // DeleteExamCallback, which holds this row.
        AppUtils.showLoadingDialog(loadingDialog, getContext());
        pendingCall = ApiClient.getSecondaryClient().create(SchoolApi.class)
                .toggleExamActive(id);
        pendingCall.enqueue(new DeleteExamCallback(this));
    }


    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void showExams(List<Exam> exams) {

    }

    @Override
    public void showExam(Exam exam) {
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());
    }

    /**
     * Builds an HTML summary of the exam, closes the loading dialog and shows the summary in a
     * dialog.
     */
    @Override
    public void showTeacherExam(TeacherExam exam) {

        AppUtils.dismissLoadingDialog(loadingDialog, getContext());

        String strQsCount = "اسم الاختبار :  <font  color=\"#0f7eac\"> " + exam.getName() + "  </font>";
        strQsCount += "<br/><br/>درجة الاختبار :  </b><font  color=\"#0f7eac\"> " + exam.getTotalGrade() + "  </font>";
        strQsCount += "<br/><br/>نوع الاختبار :  </b><font  color=\"#0f7eac\"> " + (Constants.ExamCategory.getName((exam.getExamCategory()))) + "  </font>";
        // TextUtils.isEmpty treats both null and "" as empty, so the no_feedback string resource
        // is shown in either case.
        strQsCount += "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " + (TextUtils.isEmpty(exam.getFeedback()) ? hostContext.getResources().getString(R.string.no_feedback) : exam.getFeedback()) + "  </font>";
        // Source, teacher name and description are added only when they are non-null and
        // non-empty. The description is cast to String before its check.
        if (exam.getExamQuestionSource() != null && !exam.getExamQuestionSource().isEmpty())
            strQsCount += "<br/><br/>مصدر الاختبار :  </b><font  color=\"#0f7eac\"> " + (exam.getExamQuestionSource()) + "  </font>";
        if (exam.getTeacherFullName() != null && !exam.getTeacherFullName().isEmpty())
            strQsCount += "<br/><br/>اسم المعلم :  </b><font  color=\"#0f7eac\"> " + (exam.getTeacherFullName()) + "  </font>";

        strQsCount += "<br/><br/>عدد الأسئلة :  </b><font  color=\"#0f7eac\"> " + exam.getQuestionsCount() + "  </font>";
        if (exam.getDescription() != null && !((String) exam.getDescription()).isEmpty())
            strQsCount += "<br/><br/>وصف الاختبار :  </b><font  color=\"#0f7eac\"> " + (exam.getDescription()) + "  </font>";
        new SweetAlertDialog(hostContext, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("تفاصيل الاختبار")
                .setContentText(Html.fromHtml(strQsCount).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new DismissClickListener(this))
                .show();
    }

    @Override
    public void setSelectionListener(BaseLinearLayout selectionListener) {
        ViewBinders.bindSelectionListener(this, selectionListener);
    }

    @Override
    public void setActionListener(PositionCallback actionListener) {
        ViewBinders.bindActionListener(this, actionListener);
    }

    @Override
    public void setCallback(HelperCallback leaveListener) {
        ViewBinders.bindCallback(this, leaveListener);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only closes the loading dialog. The error itself is not shown to the user.
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }
}
