/*
 * Displays one TeacherAssignment in a swipeable list row and carries out the row's actions.
 * bindItem fills the text views, closes the swipe, and styles the enable/disable control from the
 * assignment's active flag; principals see the creator's name instead of the send button. The
 * row's click handlers open the assignment, open the add screen with this assignment, fetch and
 * show its details, or confirm a toggle. Details return through the AssignmentsView callbacks, and
 * toggleOnServer sends the activation request. The ViewBinder setters only forward to ViewBinders.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.AssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;

import java.util.List;

import me.grantland.widget.AutofitTextView;
import retrofit2.Call;
import api.teacher.school.SchoolApi;
import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.ui.examassignments.AssignmentsView;

public class TeacherAssignmentRowBase extends SwipeLayout implements ViewBinder<Object>, AssignmentsView {
    /**
     * Set once by the subclass's view binding; bindItem writes to each of them on every bind.
     */
    protected TextView nameTextView,
            assignmentTypeTextView,
            accessTypeTextView;
    /**
     * Set in bindItem, which must run before any action method reads it.
     */
    TeacherAssignment assignment;
    /**
     * The constructor's context; openAssignment checks it to find a hosting
     * TeacherAssignmentActivity.
     */
    Context context;
    /**
     * Holds the negation of the assignment's active flag, set by updateEnableState; confirmToggle
     * picks its label from it.
     */
    boolean enabled;
    String actionLabel = "التفعيل";
    SwipeLayout swipeLayout;
    TextView disableTextView;
    protected AutofitTextView lessonBreadcrumbView;

    /**
     * The loading dialog shown here is dismissed in showTeacherAssignment or onError, the
     * AssignmentsView callbacks.
     */
    protected void showInfo() {
        AppUtils.showLoadingDialog(loadingDialog, getContext());
        // This row is passed in as the AssignmentsView that receives the result.
        ApiRepository.getInstance().fetchTeacherAssignmentById(this, assignment);
    }

    protected void openAssignment() {
        // When TeacherAssignmentActivity hosts the row, the screen also gets that activity's
        // SubjectId; any other context opens it with the assignment id alone.
        if(context instanceof TeacherAssignmentActivity){
            TeacherAssignmentActivity activity = (TeacherAssignmentActivity)context ;
            AssignmentActivity_.builder(context).assignmentId(assignment.getId()).subjectId(activity.SubjectId).start();
        }else{
            AssignmentActivity_.builder(context).assignmentId(assignment.getId()).start();
        }
    }

    protected void openAddAssignment() {
        // Hands the whole assignment to the add screen rather than only its id.
        AddTecherAssignmentActivity_.intentBuilder(context).teacherAssignment(assignment).start();

    }

    public void confirmToggle() {
        // Example: enabled false, meaning an active assignment, picks the first label; enabled
        // true picks the second. The chosen label fills both the dialog title and the question.
        if (!enabled)
            actionLabel = "التعطيل";
        else
            actionLabel = "التفعيل";
        // Yes goes to DeleteConfirmClickListener with this row, while No has no listener and only
        // closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("تأكيد " + actionLabel)
                .setMessage("هل تريد بالتأكيد " + actionLabel + " ؟")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("نعم", new DeleteConfirmClickListener(this))
                .setNegativeButton("لا", null).show();
    }

    /**
     * Hidden in bindItem when the user is a principal; bindItem never sets it back to visible.
     */
    protected View sendButton;
    /**
     * Recreated at every bindItem and used by showInfo, setActiveOnServer and the dismiss calls in
     * the callbacks.
     */
    LoadingDialog loadingDialog;


    public TeacherAssignmentRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public TeacherAssignmentRowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each setter only forwards this row and the argument to ViewBinders; the row itself
        // stores nothing.
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this, listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this, listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this, listener);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {

        ViewBinders.bindFlag(this, flag);
    }

    @Override
    public void bindItem(Object object, int position) {
        // Created before the null check, so even a null item leaves a fresh dialog for later
        // actions.
        loadingDialog = LoadingDialog.create(getContext());
        // An item that is not a TeacherAssignment throws ClassCastException here; a null item
        // returns early and leaves the views showing the previous item.
        assignment = (TeacherAssignment) object;
        if (assignment == null)
            return;
        nameTextView.setText(assignment.getName());
        assignmentTypeTextView.setText(assignment.getAssignmentTypeTitle());
        // Closing with animation resets a swipe that a recycled row may have left open.
        swipeLayout.close(true);
        // Passes the inverse of isActive: an active assignment gives enabled false and the disable
        // styling, and an inactive one gives enabled true and the enable styling.
        updateEnableState(!assignment.isIsActive());
        // Principals get the send button hidden and the creator's name in the access line, with a
        // fixed fallback text when the name is null.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()){
            sendButton.setVisibility(View.GONE);
            accessTypeTextView.setText("المعلم : "+(assignment.getCreatorFullname()!=null?assignment.getCreatorFullname():"غير متاح"));
        }
        else
            accessTypeTextView.setText(assignment.getAccessTypeTitle());
        lessonBreadcrumbView.setText(assignment.getLessonBreadcrumb());
    }

    private void updateEnableState(boolean active) {
        // Sets the field that confirmToggle later reads, together with the text, icon, colour and
        // background of the toggle view.
        enabled = active;
        if (enabled) {
            disableTextView.setText("تفعيل");
            // The drawable goes in the top slot; the zeros leave the start, end and bottom slots
            // empty.
            disableTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_enable, 0, 0);
            disableTextView.setTextColor(Color.parseColor("#82db63"));
            disableTextView.setBackgroundResource(R.drawable.bg_exam_enable_rounded_corner);
        } else {
            disableTextView.setText("تعطيل");
            disableTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_teacher_diable, 0, 0);
            disableTextView.setTextColor(Color.parseColor("#db6363"));
            disableTextView.setBackgroundResource(R.drawable.bg_exam_diable_rounded_corner);
        }
    }

    /**
     * Holds the most recent activation call; each setActiveOnServer replaces it.
     */
    Call<BaseResponse> request;

    // Gives the listeners of this package access to the private request method.
    static void toggleOnServer(TeacherAssignmentRowBase row, long id) {
        row.setActiveOnServer(id);
    }

    private void setActiveOnServer(long id) {
        // Shows the loading dialog before sending; the reply goes to SubmitResponseCallback, which
        // is given this row.
        AppUtils.showLoadingDialog(loadingDialog, getContext());
        request = ApiClient.getSecondaryClient().create(SchoolApi.class).toggleAssignmentActivation(id);
        request.enqueue(new SubmitResponseCallback(this));
    }

    @Override
    public void showTeacherAssignment(TeacherAssignment assignment) {
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());
        // The name always comes first, and each later section is added only when its value is
        // non-null, and for strings also non-empty; the question and page numbers are checked for
        // null only.
        String html = "<b>اسم الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getName() + "  </font>";
        if (assignment.getSolvingTypeTitle() != null && !assignment.getSolvingTypeTitle().isEmpty())
            html += "<br/><br/>طريقة تسليم الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getSolvingTypeTitle() + "  </font>";
        if (assignment.getAssignmentTypeTitle() != null && !assignment.getAssignmentTypeTitle().isEmpty())
            html += "<br/><br/>مصدر الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getAssignmentTypeTitle() + "  </font>";
        if (assignment.getQuestionsNumber() != null )
            html += "<br/><br/>رقم السؤال في الكتاب  :  </b><font  color=\"#0f7eac\"> " + assignment.getQuestionsNumber() + "  </font>";
        if (assignment.getPageNumber() != null)
            html += "<br/><br/>رقم الصفحة :  </b><font  color=\"#0f7eac\"> " + assignment.getPageNumber() + "  </font>";
        if (assignment.getAccessTypeTitle() != null && !assignment.getAccessTypeTitle().isEmpty())
            html += "<br/><br/>نطاق الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getAccessTypeTitle() + "  </font>";
        if (assignment.getDescription() != null && !assignment.getDescription().isEmpty())
            html += "<br/><br/>وصف الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getDescription() + "  </font>";
        // Html.fromHtml followed by toString drops the tags, so the dialog shows plain text with
        // the breaks turned into line breaks; confirm goes to DismissAnimationClickListener and
        // the cancel button is hidden.
        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("معلومات الواجب")
                .setContentText(Html.fromHtml(html).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new DismissAnimationClickListener(this))
                .show();
    }

    /**
     * showInfo's request without a reply body ends here, as an error. showAssignments does nothing
     * in this row.
     */
    @Override
    public void showAssignment(Assignment assignment) {
        onError(null);
    }

    @Override
    public void showAssignments(List<Assignment> assignments) {

    }

    @Override
    public void onError(Throwable throwable) {
        // showAssignment also calls this with null, and the throwable is never read: every call
        // dismisses the loader and shows the same fixed error dialog.
        AppUtils.dismissLoadingDialog(loadingDialog, getContext());
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("حدث خطأ")
                .setConfirmText("موافق")
                .show();
    }

}
