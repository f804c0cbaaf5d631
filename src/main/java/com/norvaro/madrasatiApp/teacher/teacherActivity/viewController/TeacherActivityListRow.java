/*
 * Swipeable list row for one TeacherActivity. The adapter gives it a fragment through
 * setItemListener and an item through bindItem, which fills the texts, closes the swipe and styles
 * the status button. Later actions work on that bound item. They open its activity list or
 * add-assignment screen, or refetch it through the fragment. After a confirmation dialog, they
 * call changeActivityStatus with its id and hand the reply to ActionResultCallback.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.api.Response.BaseResponse;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.TeacherActivity;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.AddTecherAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.teacherassignment.viewController.TeacherAssignmentActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import api.teacher.school.SchoolApi;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import me.grantland.widget.AutofitTextView;

import retrofit2.Call;

public class TeacherActivityListRow extends SwipeLayout implements ViewBinder<Object> {
    Context context;
    /**
     * Set only by setItemListener when the fragment is a TeacherActivityListFragmentBase; while
     * null, updateActivityStatus does nothing.
     */
    TeacherActivityListFragmentBase controller;
    SwipeLayout swipeLayout;
    protected TextView titleText,accessTypeText,creatorText;
    protected AutofitTextView breadcrumbText;
    protected View teacherInfoView;

    TextView statusText;

    TeacherActivity activity;
    boolean active;
    String activeLabel = "التفعيل";
    /**
     * Recreated on each bindItem and shown by requestDetails before the status call is sent.
     */
    LoadingDialog loader;

    public TeacherActivityListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initialize();
    }

    public TeacherActivityListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    private void initialize() {}

    @Override
    public void setItemListener(BaseFragment controller) {
        if (controller instanceof TeacherActivityListFragmentBase)
            this.controller = (TeacherActivityListFragmentBase) controller;
    }

    protected void updateActivityStatus() {
        // Skipped when no controller is set. Otherwise the fragment's loading dialog is shown and
        // the fragment itself receives the fetch result for the bound activity.
        if (controller != null) {
            DialogUtils.showLoadingDialog(controller.getLoadingDialog(), controller.getActivity());
            ApiRepository.getInstance().fetchTeacherActivity(controller, activity, activity.getId());
        }

    }
    protected void openActivityList() {
        // A subject id is passed only when the row sits inside TeacherAssignmentActivity, taken
        // from that screen's SubjectId; otherwise only the activity id is sent.
        if(context instanceof TeacherAssignmentActivity) {
            TeacherAssignmentActivity teacherAssignmentActivity = (TeacherAssignmentActivity) context;
            TeacherActivityListActivity_
                    .builder(context)
                    .withActivityId(activity.getId())
                    .withSubjectId(teacherAssignmentActivity.SubjectId)
                    .start();
        }else TeacherActivityListActivity_
                .builder(context)
                .withActivityId(activity.getId())
                .start();
    }

    /**
     * Reached from the confirmation dialog through ConfirmDeleteListener; shows the loader, keeps
     * the call in request and lets ActionResultCallback handle the reply.
     */
    void requestDetails(long arg) {
        DialogUtils.showLoadingDialog(loader, getContext());
        request = ApiClient.getSecondaryClient().create(SchoolApi.class).changeActivityStatus(arg);
        request.enqueue(new ActionResultCallback(this));
    }
    protected void openAddAssignment() {
        AddTecherAssignmentActivity_
                .intentBuilder(context)
                .teacherActivity(activity)
                .start();
    }
    /**
     * Latest status-change call; each requestDetails replaces it.
     */
    Call<BaseResponse> request;

    /**
     * The label is chosen here on every call from the row's current state.
     */
    public void confirmToggle(){
        // active false means the button offers to disable, so the disable wording is chosen; true
        // picks the enable wording, so dialog and button agree.
        if(!active)
            activeLabel = "التعطيل";
        else
            activeLabel = "التفعيل";
        // Yes goes through ConfirmDeleteListener; no has no listener and only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("تأكيد "+activeLabel)
                .setMessage("هل تريد بالتأكيد "+activeLabel+" ؟")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("نعم", new ConfirmDeleteListener(this))
                .setNegativeButton("لا", null)
                .show();
    }
    /**
     * Reads the row's activity at click time, so it targets whichever item is bound then.
     */
    class ConfirmDeleteListener implements DialogInterface.OnClickListener{
        TeacherActivityListRow row;

        public ConfirmDeleteListener(TeacherActivityListRow row) {
            this.row = row;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            row.requestDetails(row.activity.getId());
        }
    }

    // true when the activity is currently inactive, so the button offers to enable it
    private void applyEnabledState(boolean active){
        // Each branch resets text, icon, color and background, so a recycled row keeps nothing
        // from its previous item.
        this.active = active;
        if(active){
            statusText.setText("تفعيل");
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_enable, 0, 0);
            statusText.setTextColor(Color.parseColor("#82db63"));
            statusText.setBackgroundResource(R.drawable.bg_exam_enable_rounded_corner);
        }else {
            statusText.setText("تعطيل");
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_teacher_diable, 0, 0);
            statusText.setTextColor(Color.parseColor("#db6363"));
            statusText.setBackgroundResource(R.drawable.bg_exam_diable_rounded_corner);
        }
    }

    @Override
    public void bindItem(Object data,int position) {
        // Created before the null check, so requestDetails has a loader after any bind.
        loader = LoadingDialog.create(getContext());
        activity = (TeacherActivity) data;
        // A null item leaves the views as the previous bind set them.
        if(activity == null)
            return;
        titleText.setText(activity.getName());
        accessTypeText.setText(activity.getAccessTypeTitle());
        swipeLayout.close(true);
        // Inverted: an active activity passes false and gets the disable styling.
        applyEnabledState(!activity.isIsActive());
        // Principals see the creator line, with a fallback label when the creator's name is null,
        // and the teacher info block is hidden; for other roles the creator line is hidden
        // instead.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            teacherInfoView.setVisibility(GONE);
            creatorText.setText("المعلم : " + (activity.getCreatorFullname() != null ? activity.getCreatorFullname() : "غير متاح"));
        } else {
            creatorText.setVisibility(GONE);
        }
        breadcrumbText.setText(activity.getLessonBreadcrumb());
    }

    /**
     * This and the following ViewBinder hooks each pass the row and its argument to the matching
     * ViewBinders helper.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout controller) {
        ViewBinders.bindSelectionListener(this, controller);
    }

    @Override
    public void setActionListener(PositionCallback controller) {
        ViewBinders.bindActionListener(this, controller);
    }

    @Override
    public void setCallback(HelperCallback callback) {
        ViewBinders.bindCallback(this, callback);
    }

    @Override
    public void setFlag(boolean flag) {
        ViewBinders.bindFlag(this, flag);
    }

}
