/*
 * Swipeable list row for one TActivity. bindItem stores the item, closes the swipe and sets the
 * footer and captions. bindActivity then fills the title, path, publish times, student counts and
 * status button. Click actions use the stored activity: openStudentsList opens the students screen
 * by published id, and loadAssignmentDetails fetches details that AssignmentDetailsCallback turns
 * into the assignment screen. Its view fields are not filled here; row_activity_teacher_list_
 * assigns them after inflation, and bindItem relies on that.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.StudentsExamAssignmentActivity_;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class TeacherActivityRowView extends SwipeLayout implements ViewBinder<Object> {

    Context context;
    SwipeLayout swipeLayout;
    LinearLayout teacherContainer;
    TextView statusText;
    TextView teacherNameText,lessonText,titleText,pathText,fromDateText,toDateText,totalStudentsText,doneStudentsText,dateTitleText,resolvedText;
    LinearLayout footerLayout;
    TextView durationText;

    /**
     * Set by bindItem; every click action reads it, so actions assume a bind has happened.
     */
    TActivity activity;
    boolean active;
    String activeLabel = "التفعيل";

    /**
     * Neither constructor looks up views; that is left to the subclass.
     */
    public TeacherActivityRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void openStudentsList(){
        // The student list needs both publish times; if either is missing an alert is shown. That
        // alert needs the row's context to be an Activity (the activities list screen).
        if(activity.getPublishedEndTime() == null || activity.getPublishedStartTime() == null){
            AppUtils.showAlert((android.app.Activity) getContext(), "خطأ", "لا يمكن عرض الطلاب ...الواجب غير متاح حالياً", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // The students screen's activity mode asks for the activity's students by its published id.
        StudentsExamAssignmentActivity_
                .builder(getContext())
                .mid(activity.getPublishedId())
                .isExam(false)
                .isActivity(true)
                .start();
    }

    public void loadAssignmentDetails(){

        // The progress shown here is closed by AssignmentDetailsCallback on success and on error.
        App.getCurrentActivity().showProgress();
        // The callback wraps this row so it can read the bound activity when details arrive; null
        // is passed where TeacherActivityListRow passes the activity itself, and the id is cast to
        // int.
        ApiRepository.getInstance().fetchTeacherActivity(new AssignmentDetailsCallback(this), null, (int)activity.getmPk_i_id());
    }

    @Override
    public void bindItem(Object data,int position) {
        activity = (TActivity) data;
        swipeLayout.close(false);
        // Only the teacher role makes the status container visible; for other roles it is left as
        // inflated.
        if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
            teacherContainer.setVisibility(VISIBLE);

        // Footer color and the date and solved captions are set the same for every item.
        footerLayout.setBackgroundColor(Color.parseColor("#039d8f"));
        dateTitleText.setText("وقت النشاط");
        resolvedText.setText("قاموا بحل النشاط");
        bindActivity(activity);
    }

    public TeacherActivityRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Has no body; RowClickListener on the status text calls it.
     */
    public void onItemClick(){

    }

    private void bindActivity(TActivity activity) {
        titleText.setText(activity.getName());
        // The teacher name is always hidden and the footer shown, whatever the previous bind set.
        teacherNameText.setVisibility(GONE);
        footerLayout.setVisibility(VISIBLE);

        pathText.setText(activity.getLessonBreadcrumb());
        // Any exception while formatting is swallowed; texts already set in this block stay, and
        // the rest keep their previous values.
        try {
            // A missing publish time shows a not-available label instead. A present time is
            // written as the date in yyyy-MM-dd form, a space, then the time in hh:mm a form. A
            // null date part becomes empty, leaving a leading space.
            if (activity.getPublishedStartTime() != null) {

                String fromDate = AppUtils.formatDate(activity.getPublishedStartTime(), "yyyy-MM-dd", true);
                String fromTime = AppUtils.formatDate(activity.getPublishedStartTime(), "hh:mm a", false);

                fromDateText.setText((fromDate == null ? "" : fromDate) + " " + fromTime);

            } else {
                fromDateText.setText("غير متوفر");
            }
            if (activity.getPublishedEndTime() != null) {

                String toDate = AppUtils.formatDate(activity.getPublishedEndTime(), "yyyy-MM-dd", true);
                String toTime = AppUtils.formatDate(activity.getPublishedEndTime(), "hh:mm a", false);

                toDateText.setText((toDate == null ? "" : toDate) + " " + toTime);
            } else {
                toDateText.setText("غير متوفر");
            }
        } catch (Exception e) {
        }

        // Counts are concatenated into strings before setText.
        totalStudentsText.setText(""+activity.getTargetStudentCount());
        doneStudentsText.setText(""+activity.getViewdStudentCount());

        durationText.setVisibility(GONE);

        // Inverted: an active activity passes false and gets the disable styling.
        applyEnabledState(!activity.isActive());
    }

    // true when the activity is currently inactive, so the button offers to enable it
    private void applyEnabledState(boolean active){
        // Each branch sets text, icon, color and background, so no styling carries over from the
        // previous item.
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



    /**
     * These ViewBinder hooks only forward this row and the argument to the matching ViewBinders
     * helpers.
     */
    @Override
    public void setItemListener(BaseFragment controller) {
        ViewBinders.bindItemListener(this, controller);
    }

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
