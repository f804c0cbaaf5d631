/*
 * A swipeable list row that shows one teacher exam and lets the user toggle its active state, open
 * it, or view its details. bindViews caches the bound TeacherExam, and every later action reads
 * its id or fields, so it must run before any click. The toggle goes from tv_diable through a
 * confirmation dialog to disabl, which posts to the server and refreshes a hosting
 * TeacherExamActivity. The details path starts in showInfo and ends in
 * getExamInfoSuccess(TeacherExam) or failed, both of which hide the shared progress dialog.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamListNewFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetExamsListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.ExamActivity_;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EView
public class TeacherExamListRow extends SwipeLayout implements ViewBinder<Object>, GetExamsListener {
    @ViewById(R.id.name)
    protected TextView name;
    @ViewById(R.id.examTypeTitle)
    protected TextView examTypeTitle;
    @ViewById(R.id.examAccessTypeTitle)
    protected TextView examAccessTypeTitle;
    @ViewById(R.id.levelBreadcrumb)
    protected AutofitTextView levelBreadcrumb;
    @ViewById(R.id.main_exam_disable_textview)
    TextView tv_diable;
    @ViewById(R.id.ll_row)
    SwipeLayout ll_row;
    /**
     * Confirmation wording, overwritten by tv_diable on each tap before the dialog is built.
     */
    String status = "التفعيل";
    TeacherExam teacherExam;

    /**
     * Holds the negation of the exam's own active flag, because bindViews passes the inverted
     * value.
     */
    boolean isActive;
    /**
     * Set only through FragmentInstance; show_assignment falls back to it when the context is
     * neither host activity.
     */
    ExamListNewFragment examListNewFragment = null;
    Call<BaseResponse> baseResponseCall;
    ProgressDialog progressDialog;
    /**
     * Kept from the constructor so that show_assignment can branch on the host activity type.
     */
    Context context;

    private void Init() {

    }

    public TeacherExamListRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();

    }

    public TeacherExamListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    /**
     * True gives the green enable look and false the red disable look, so an exam that is not
     * active shows the enable action.
     */
    private void isActiveBind(boolean isActive) {
        this.isActive = isActive;

        if (isActive) {
            tv_diable.setText("تفعيل");
            tv_diable.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_enable, 0, 0);
            tv_diable.setTextColor(Color.parseColor("#82db63"));
            tv_diable.setBackgroundResource(R.drawable.bg_exam_enable_rounded_corner);
        } else {
            tv_diable.setText("تعطيل");
            tv_diable.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_teacher_diable, 0, 0);
            tv_diable.setTextColor(Color.parseColor("#db6363"));
            tv_diable.setBackgroundResource(R.drawable.bg_exam_diable_rounded_corner);
        }

    }

    @Click(R.id.main_exam_disable_textview)
    public void tv_diable() {
        // Chooses the dialog wording from the inverted flag.
        if (!isActive)
            status = "التعطيل";
        else
            status = "التفعيل";

        new AlertDialog.Builder(getContext())
                .setTitle("تأكيد " + status)
                .setMessage("هل تريد بالتأكيد " + status + " ؟")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Uses the exam from the most recent bindViews call.
                        disabl(teacherExam.getId());

                    }
                })
                .setNegativeButton("لا",
                        null).show();


    }


    /**
     * The progress dialog is shown before the request, and both callbacks hide it, so it never
     * stays open after a reply or a failure.
     */
    private void disabl(long id) {
        Utils.ShowProgressDialog(progressDialog, getContext());
        baseResponseCall = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class)
                .PostExamDiable(id);
        baseResponseCall.enqueue(new CallbackRetrofit2<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> mResponseResponse) {
                super.onResponse(call, mResponseResponse);
                Utils.HideProgressDialog(progressDialog, getContext());
                // A missing body, such as from an error response, shows the generic error message.
                if (mResponseResponse.body() == null) {
                    App.showMessage("حدث خطأ");
                    return;
                }
                // A body with no status shows nothing and skips the refresh.
                if (mResponseResponse.body().mResponseStatus != null) {
                    App.showMessageWithType(mResponseResponse.body().getmResponseStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
                    // A refresh happens only when the row sits in a TeacherExamActivity; other
                    // hosts keep the old state until they reload.
                    if (getContext() instanceof TeacherExamActivity) {
                        ((TeacherExamActivity) getContext()).onRefresh();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                super.onFailure(call, e);
                Utils.HideProgressDialog(progressDialog, getContext());
                App.showMessage("حدث خطأ");
            }
        });
    }


    @Override
    public void bindViews(Object object, int position) {
        // Fetches the dialog on every bind, so disabl and showInfo always use the instance tied to
        // the current context.
        progressDialog = ProgressDialog.getInstance(getContext());
        // A non-TeacherExam item throws ClassCastException here, while null returns before any
        // view changes, so the row keeps whatever it showed before.
        teacherExam = (TeacherExam) object;

        if (teacherExam == null) return;
        name.setText(teacherExam.getName());
        examTypeTitle.setText(teacherExam.getExamTypeTitle());
        ll_row.setSwipeEnabled(true);
        // Swiping is enabled on each bind so the toggle button can be reached.
        isActiveBind(!teacherExam.isIsActive());


        // A principal sees the creator's name, with a fallback label when it is null, in place of
        // the access type. The breadcrumb is the same for both branches.
        if(App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()){
            examAccessTypeTitle.setText("اسم المعلم : " + (teacherExam.getCreatorFullname() != null ?
                    teacherExam.getCreatorFullname() : "غير متاح"));

            levelBreadcrumb.setText(teacherExam.getLevelBreadcrumb());
        } else {
            examAccessTypeTitle.setText(teacherExam.getExamAccessTypeTitle());
            levelBreadcrumb.setText(teacherExam.getLevelBreadcrumb());
        }



    }
    @Click(R.id.cardExamRowLayout)
    protected void show_assignment() {
        // The checks run in order: the assignment activity opens the assignment screen, the exam
        // activity opens the exam screen, and otherwise the screen opens only if a fragment was
        // registered. With none of these, the tap does nothing.
        if (context instanceof TeacherAssignmentActivity) {
            TeacherAssignmentActivity activity = ((TeacherAssignmentActivity) context);
            AssignmentActivity_.builder(context)
                    .assignmentId(teacherExam.getId())
                    .subjectId(activity.SubjectId)
                    .start();
        } else if (context instanceof TeacherExamActivity) {
            TeacherExamActivity activity = ((TeacherExamActivity) context);
            ExamActivity_.builder(context)
                    .examId(teacherExam.getId())
                    .subjectId(activity.subjectId)
                    .start();
        } else if (examListNewFragment != null) {
            ExamActivity_.builder(context)
                    .examId(teacherExam.getId())
                    .subjectId(examListNewFragment.subjectId)
                    .start();
        }


    }

    /**
     * Failure callback from the listener used by showInfo; it closes the dialog opened there.
     */
    @Override
    public void failed(Throwable mThrowable) {
        Utils.HideProgressDialog(progressDialog, getContext());
        App.showMessage("حدث خطأ");
    }


    @Override
    public void FragmentInstance(BaseFragment baseFragment) {
        // Other fragment types are ignored, so examListNewFragment keeps its previous value.
        if (baseFragment instanceof ExamListNewFragment) {
            this.examListNewFragment = (ExamListNewFragment) baseFragment;
        }
    }

    @Click(R.id.showInfo)
    protected void showInfo() {
        // The dialog stays open until Services calls back through getExamInfoSuccess or failed on
        // this row.
        Utils.ShowProgressDialog(progressDialog, getContext());
        Services.getInstance().getExamInfo(this, teacherExam);
    }

    /**
     * Required by GetExamsListener; this row never requests a list, so nothing happens here.
     */
    @Override
    public void getExamsListSuccess(List<Exam> examList) {

    }

    /**
     * The Exam overload is left empty; results for this row arrive through the TeacherExam
     * overload below.
     */
    @Override
    public void getExamInfoSuccess(Exam exam) {

    }

    @Override
    public void getExamInfoSuccess(TeacherExam teacherExam) {
        Utils.HideProgressDialog(progressDialog, getContext());
        // The message is built as HTML, with line breaks between fields.
        String message = "اسم الاختبار :  <font  color=\"#0f7eac\"> " + teacherExam.getName() + "  </font>";
        message += "<br/><br/>درجة الاختبار :  </b>" + "<font  color=\"#0f7eac\"> " + teacherExam.getTotalGrade() + "  </font>";
        // Empty or null feedback falls back to a string resource.
        message += "<br/><br/>ملاحظات المعلم :  </b>" + "<font  color=\"#0f7eac\"> " + (TextUtils.isEmpty(teacherExam.getFeedback()) ?
                context.getResources().getString(R.string.no_feedback) : teacherExam.getFeedback())
                + "  </font>";

        // Source, teacher name and description appear only when present and non-empty; name,
        // grade, feedback and question count always appear.
        if (teacherExam.getExamQuestionSource() != null && !teacherExam.getExamQuestionSource().isEmpty())
            message += "<br/><br/>مصدر الاختبار :  </b>" + "<font  color=\"#0f7eac\"> " + teacherExam.getExamQuestionSource() + "  </font>";
        if (teacherExam.getTeacherFullName() != null && !teacherExam.getTeacherFullName().isEmpty())
            message += "<br/><br/>اسم المعلم :  </b>" + "<font  color=\"#0f7eac\"> " + teacherExam.getTeacherFullName() + "  </font>";

        message += "<br/><br/>عدد الأسئلة :  </b>" + "<font  color=\"#0f7eac\"> " + teacherExam.getQuestionsCount() + "  </font>";

        if (teacherExam.getDescription() != null && !((String) teacherExam.getDescription()).isEmpty())
            message += "<br/><br/>وصف الاختبار :  </b>" + "<font  color=\"#0f7eac\"> " + teacherExam.getDescription() + "  </font>";

        // Html.fromHtml(...).toString() drops the styling spans, so the dialog shows plain text
        // that keeps only the line breaks.
        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("تفاصيل الاختبار")
                .setContentText(Html.fromHtml(message).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog
                                .dismissWithAnimation();
                    }
                })
                .show();
    }
}
