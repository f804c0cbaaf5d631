/*
 * Shows one teacher assignment as a swipeable list row and runs the row's actions. bindViews fills
 * the injected views from a TeacherAssignment and keeps that item and a progress dialog in fields,
 * which every click handler then reads. The info button asks Services for details, passing this
 * row as the listener, and the answer comes back through getAssigmentInfoSuccess or failed. The
 * toggle button confirms through an AlertDialog, then posts a Retrofit request and asks the
 * hosting TeacherAssignmentActivity to refresh. The other buttons start the assignment screen or
 * the add-assignment screen for the bound item.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Services;
import com.norvaro.madrasatiApp.common.api.CallbackRetrofit2;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.api.RetrofitHelper;
import com.norvaro.madrasatiApp.common.base.Utils;
import com.norvaro.madrasatiApp.common.custom.dialog.ProgressDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.listeners.GetAssignmentsListener;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.recyclerview.ViewBinder;
import com.norvaro.madrasatiApp.teacher.exam_assignment.controller.ExamAssignmentInterface;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EView
public class TeacherAssignmentListRow extends SwipeLayout implements ViewBinder<Object>, GetAssignmentsListener {
    /**
     * Assigned only in bindViews; the info and toggle handlers show and hide whatever instance the
     * last bind stored.
     */
    ProgressDialog progressDialog;
    @ViewById(R.id.ll_row)
    SwipeLayout ll_row;
    @ViewById(R.id.name)
    protected TextView name;
    @ViewById(R.id.accessTypeTitle)
    protected TextView accessTypeTitle;
    @ViewById(R.id.assignmentTypeTitle)
    protected TextView assignmentTypeTitle;
    @ViewById(R.id.lessonBreadcrumb)
    protected AutofitTextView lessonBreadcrumb;
    @ViewById(R.id.send_assignment)
    protected View send_assignment_Linear;
    /**
     * The item from the latest bindViews call; each click handler reads its id or fields from
     * here.
     */
    TeacherAssignment teacherAssignment;
    /**
     * Rewritten on every toggle click before it is placed into the confirmation title and message.
     */
    String status = "التفعيل";
    @ViewById(R.id.main_exam_disable_textview)
    TextView tv_diable;
    /**
     * Holds the negation of the assignment's own active flag, as passed to isActiveBind, so true
     * means the assignment is inactive right now.
     */
    boolean isActive;
    /**
     * Replaced by every toggle request, so it only ever refers to the most recent call.
     */
    Call<BaseResponse> baseResponseCall;
    /**
     * Kept from the constructor for the activity builders and dialogs; show_assignment also checks
     * its runtime type.
     */
    Context context;

    public TeacherAssignmentListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();
    }

    public TeacherAssignmentListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();
    }

    private void Init() {
    }

    @Override
    public void bindViews(Object item, int position) {
        progressDialog = ProgressDialog.getInstance(getContext());
        teacherAssignment = (TeacherAssignment) item;

        // A null item returns before any text is set, so the row keeps the texts from its previous
        // binding.
        if (teacherAssignment == null)
            return;
        name.setText(teacherAssignment.getName());
        assignmentTypeTitle.setText(teacherAssignment.getAssignmentTypeTitle());
        ll_row.setSwipeEnabled(true);
        // The toggle offers activation when the assignment is currently inactive
        isActiveBind(!teacherAssignment.isIsActive());
        // Principals do not get the send button, and the access-scope line shows the creator's
        // name instead, with fixed fallback text when that name is null.
        if(App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()){
            send_assignment_Linear.setVisibility(View.GONE);
            accessTypeTitle.setText("المعلم : " + (teacherAssignment.getCreatorFullname() != null ? teacherAssignment.getCreatorFullname() : "غير متاح"));
        } else {
            accessTypeTitle.setText(teacherAssignment.getAccessTypeTitle());

        }
        lessonBreadcrumb.setText(teacherAssignment.getLessonBreadcrumb());
    }

    @Click({R.id.info})
    protected void showInfo() {
        // The progress dialog is hidden again only in getAssigmentInfoSuccess(TeacherAssignment)
        // or failed, the two listener methods here that react to the Services request.
        Utils.ShowProgressDialog(progressDialog, getContext());
        Services.getInstance().getAssigmentInfo(this, teacherAssignment);
    }

    @Click(2131362511)
    protected void show_assignment() {
        // The subject id is read from the host and forwarded only when the row sits inside
        // TeacherAssignmentActivity; otherwise the assignment id is sent on its own.
        if (context instanceof TeacherAssignmentActivity) {
            TeacherAssignmentActivity activity = (TeacherAssignmentActivity) context;
            AssignmentActivity_.builder(context).assignmentId(teacherAssignment.getId()).subjectId(activity.SubjectId).start();
        } else {
            AssignmentActivity_.builder(context).assignmentId(teacherAssignment.getId()).start();
        }
    }

    @Click(R.id.send_assignment)
    protected void send_assignment() {
        // Hands the whole bound assignment to the add-assignment screen through its generated
        // intent builder.
        AddTecherAssignmentActivity_.intentBuilder(context).teacherAssignment(teacherAssignment).start();
    }


    /**
     * True gives the enable label with a green icon, text and background; false gives the disable
     * label in red.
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
        // Example: an assignment with isIsActive true was bound with isActive false, so this picks
        // the deactivation wording for the dialog.
        if (!isActive) status = "التعطيل";
        else status = "التفعيل";
        new AlertDialog.Builder(getContext())
                .setTitle("تأكيد " + status)
                .setMessage("هل تريد بالتأكيد " + status + " ؟")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // Only the positive button sends the request; the negative button has a
                        // null listener, so it just closes the dialog.
                        disabl(teacherAssignment.getId());
                    }
                })
                .setNegativeButton("لا", null).show();
    }

    /**
     * The same PostAssignmentDiable request goes out for both enabling and disabling; the
     * assignment id is its only argument.
     */
    private void disabl(long id) {
        Utils.ShowProgressDialog(progressDialog, getContext());
        baseResponseCall = RetrofitHelper.getRetrofit().create(ExamAssignmentInterface.class).PostAssignmentDiable(id);
        baseResponseCall.enqueue(new CallbackRetrofit2<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The base callback runs first, then the progress dialog is hidden before the body
                // is checked.
                super.onResponse(call, response);
                Utils.HideProgressDialog(progressDialog, getContext());
                // A missing body shows the generic error and skips the refresh.
                if (response.body() == null) {
                    App.showMessage("حدث خطأ");
                    return;
                }
                // A body without a status hides the progress dialog and shows nothing. With a
                // status, the server's message is shown as a success and the host's onRefresh is
                // called.
                if (response.body().mResponseStatus != null) {
                    App.showMessageWithType(response.body().getmResponseStatus().getMessage(), SweetAlertDialog.SUCCESS_TYPE);
                    ((TeacherAssignmentActivity)getContext()).onRefresh();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                Utils.HideProgressDialog(progressDialog, getContext());
                App.showMessage("حدث خطأ");
            }

        });
    }

    /**
     * Left empty because the row only needs the TeacherAssignment overload of the info callback.
     */
    @Override
    public void getAssignmentsListSuccess(List<Assignment> mExamDetails) {

    }

    @Override
    public void getAssigmentInfoSuccess(Assignment mExamDetails) {

    }

    @Override
    public void getAssigmentInfoSuccess(TeacherAssignment assignment) {
        Utils.HideProgressDialog(progressDialog, getContext());
        // Sections are appended as HTML. Text fields are added only when they are non-null and
        // non-empty, and the two number fields whenever they are non-null. Example: a name plus a
        // description gives two sections split by a double break.
        String message = "<b>اسم الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getName() + "  </font>";
        if(assignment.getSolvingTypeTitle() != null && !assignment.getSolvingTypeTitle().isEmpty()) message += "<br/><br/>طريقة تسليم الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getSolvingTypeTitle() + "  </font>";
        if(assignment.getAssignmentTypeTitle() != null && !assignment.getAssignmentTypeTitle().isEmpty()) message += "<br/><br/>مصدر الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getAssignmentTypeTitle() + "  </font>";
        if(assignment.getQuestionsNumber() != null ) message += "<br/><br/>رقم السؤال في الكتاب  :  </b><font  color=\"#0f7eac\"> " + assignment.getQuestionsNumber() + "  </font>";
        if(assignment.getPageNumber() != null ) message += "<br/><br/>رقم الصفحة :  </b><font  color=\"#0f7eac\"> " + assignment.getPageNumber() + "  </font>";
        if(assignment.getAccessTypeTitle() != null && !assignment.getAccessTypeTitle().isEmpty()) message += "<br/><br/>نطاق الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getAccessTypeTitle() + "  </font>";
        if(assignment.getDescription() != null && !assignment.getDescription().isEmpty()) message += "<br/><br/>وصف الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getDescription() + "  </font>";

        // Html.fromHtml(...).toString() drops the tags and turns the breaks into newlines, so the
        // dialog gets plain text.
        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("معلومات الواجب")
                .setContentText(Html.fromHtml(message).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                })
                .show();

    }

    @Override
    public void failed(Throwable t) {
        // Hides the progress dialog that showInfo opened and shows the same generic error text
        // used by the toggle request.
        Utils.HideProgressDialog(progressDialog, getContext());
        App.showMessage("حدث خطأ");
    }
}
