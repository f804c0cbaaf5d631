/*
 * Shows one activity (exam or assignment) as a list row and handles taps on it. bindItem keeps the
 * item and fills the row's text views. It colours the status badge by whether the activity counts
 * as answered for its solving type. The view fields are assigned by the subclass
 * row_activity_list_ after inflation, so binding needs inflation to have finished. openActivity
 * runs on a row tap and chooses an outcome from the solving type, the answer and the grade,
 * reusing the date texts bindItem wrote. showExamDialog runs from the tec_not layout and requests
 * details on behalf of the list fragment given through setItemListener.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import app.list.adapter.ViewBinders;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import app.list.adapter.BindingAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;

import java.util.Locale;

import app.list.adapter.ViewBinder;

public class ExamRowView extends LinearLayout implements ViewBinder<Object> {

    TextView titleView;
    TextView subjectView;
    LinearLayout statusContainer;
    TextView stateView;
    TextView startView;
    TextView endView;
    TextView gradeView;
    TextView feedbackView;
    LinearLayout techNotLayout;

    Context context;
    LoadingDialog styleHelper;

    Activity activity;

    int position;
    ActivityListFragment examDialog;

    public ExamRowView(Context context) {
        super(context);
        init();
    }

    public ExamRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor calls this, so context is set before any bind or click handler reads it.
     */
    private void init() {
        this.context = getContext();
        styleHelper = LoadingDialog.create(context);
    }

    @Override
    public void bindItem(Object item, int position) {
        // The cast assumes every item passed in is an Activity model. The item and its position
        // are kept for the click handlers.
        Activity activity = (Activity) item;
        this.activity = activity;
        this.position = position;
        Double exam_grade = activity.getUserActivityGrade();
        Double activity_grade;
        // The maximum shown beside the student's grade is autoGrade for automatically solved
        // questions and totalGrade for every other solving type.
        if (activity.getSolvingType() == Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue())
            activity_grade = activity.getAutoGrade();
        else
            activity_grade = activity.getTotalGrade();
        String path = activity.getFilePath();

        // Answered means non-empty answer text for written solving, a non-empty file path for file
        // and automatic solving, and a non-zero grade for any other type. Answered gets the green
        // badge; otherwise the badge is red.
        if (activity.getSolvingType() == Constants.AssignmentSolvingType.ByWriting.getValue()) {
            if (activity.getAnswerText() == null || activity.getAnswerText().equals("")) {
                stateView.setText(R.string.not_answered);
                statusContainer.setBackgroundResource(R.drawable.bg_exam_red_rounded_corner);
            } else {
                stateView.setText(R.string.answered);
                statusContainer.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
            }
        } else if (activity.getSolvingType() == Constants.AssignmentSolvingType.ByFile.getValue() || activity.getSolvingType() == Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue()) {
            if (path == null || path.equals("")) {
                stateView.setText(R.string.not_answered);
                statusContainer.setBackgroundResource(R.drawable.bg_exam_red_rounded_corner);
            } else {
                stateView.setText(R.string.answered);
                statusContainer.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
            }
        } else {
            // Other solving types count as answered once a grade was given
            if (exam_grade == 0) {
                stateView.setText(R.string.not_answered);
                statusContainer.setBackgroundResource(R.drawable.bg_exam_red_rounded_corner);
            } else {
                stateView.setText(R.string.answered);
                statusContainer.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
            }
        }
        feedbackView.setText("معلومات النشاط");
        subjectView.setText(activity.getLecturePath());
        titleView.setText(activity.getName());
        // A null or empty start time clears the view's text. The end time below
        // works the same way.
        if (activity.getStartTime() != null && !activity.getStartTime().isEmpty()) {
            // The start and end texts formatted here are what openActivity later quotes when the
            // activity is outside its date range.
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd hh:mm a");
            formatter.setLocale(new Locale("ar"));
            formatter.setHijri(true);
            startView.setText(formatter.format(activity.getStartTime()));
        } else {
            startView.setText("");
        }
        if (activity.getEndTime() != null && !activity.getEndTime().isEmpty()) {
            DateFormatter formatter = DateFormatter.getInstance();
            formatter.setPattern("yyyy-MM-dd hh:mm a");
            formatter.setLocale(new Locale("ar"));
            formatter.setHijri(true);
            endView.setText(formatter.format(activity.getEndTime()));
        } else {
            endView.setText("");
        }

        // With a grade, the exam_grade string gets both numbers: a grade of 7.5 out of 10 passes
        // (7.5, 10.0). With only a maximum, no_exam_grade gets that one number. With neither, a
        // fixed Arabic message is shown.
        if (exam_grade != null)
            gradeView.setText(
                    String.format(new Locale("ar"), context.getString(R.string.exam_grade), exam_grade == null ? 0.0 : exam_grade, activity_grade == null ? 0.0 : activity_grade));
        else {
            if (activity_grade != null)
                gradeView.setText(
                        String.format(new Locale("ar"), context.getString(R.string.no_exam_grade), activity_grade == null ? 0.0 : activity_grade));
            else
                gradeView.setText("لا يوجد درجة متاحة.");

        }
    }

    /**
     * Does nothing until setItemListener has supplied an ActivityListFragment. That fragment's
     * loading dialog is shown, then the fragment is passed as the callback for the details
     * request.
     */
    public void showExamDialog() {

        if(examDialog != null) {
            examDialog.getLoadingDialog().show();
            ApiRepository.getInstance().fetchActivityDetails(examDialog, activity);
        }
    }

    /**
     * Branches are tested in order, so an OutsideSystem activity with a non-zero grade never
     * reaches the date check at the end.
     */
    public void openActivity() {

        if (activity.getSolvingType() == Constants.AssignmentSolvingType.OutsideSystem.getValue() && activity.getUserActivityGrade() != 0) {
            // Grade and total are each formatted to one decimal under the Arabic locale, joined by
            // a fixed Arabic word.
            AppUtils.showActivityDoneMessage(App.getCurrentActivity(),
                    String.format(new Locale("ar"),"%.1f", activity.getUserActivityGrade()) + " من "
                            +String.format(new Locale("ar"),"%.1f", activity.getTotalGrade()));
        } else if (activity.getSolvingType() == Constants.AssignmentSolvingType.ByWriting.getValue() && !TextUtils.isEmpty(activity.getAnswerText())) {

            // The written answer, the grade and isActivity=true are passed as extras to the result
            // screen.
            AssignmentViewResultActivity_.intentBuilder(App.getCurrentActivity())
                    .data(activity.getAnswerText())
                    .grade(activity.getUserActivityGrade())
                    .isActivity(true)
                    .start();
        } else if ((activity.getFilePath() != null && activity.getSolvingType() == Constants.AssignmentSolvingType.ByFile.getValue()) || activity.getSolvingType() == Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue()) {
            // Reached for file solving with a non-null path, or for any automatic solving even
            // when the path is null. The path goes to the confirm dialog's attachment listener.
            showConfirmDialog("الدرجة " + activity.getUserActivityGrade() + " من " + activity.getTotalGrade() + "\n هل تريد استعراض الإجابات؟", activity.getFilePath());

        } else {

            // Activities not handled above open only when the current time lies between the parsed
            // server start and end dates. ActivityDetailsCallback wraps this row to receive the
            // response.
            boolean isValidDate = com.norvaro.madrasatiApp.student.utils.AppUtils.isWithinDateRange(AppUtils.parseServerDate(activity.getStartTime()), AppUtils.parseServerDate(activity.getEndTime()));
            if (isValidDate) {
                App.getCurrentActivity().showProgress();
                ApiRepository.getInstance().fetchActivityDetails(new ActivityDetailsCallback(this), activity);
            } else {
                // Builds HTML for the alert from the texts bindItem put in startView and endView,
                // so those parts are empty when the item had no dates.
                String message = "<br> " + "<b><font color=\"#039d8f\"> " + startView.getText() + "<br> " + " حتى " + "<br>" + endView.getText() + " </font></b>";
                AppUtils.showAlert((android.app.Activity) context, "خطأ", "هذا النشاط غير متاح الان. <br> وقت النشاط" + message, SweetAlertDialog.ERROR_TYPE);
            }
        }
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        // Any other fragment type is ignored, and examDialog keeps its previous value.
        if (fragment instanceof ActivityListFragment)
            examDialog = (ActivityListFragment) fragment;
    }

    /**
     * Confirming opens the attachment at path through OpenAttachmentClickListener; no listener is
     * set for cancel.
     */
    private void showConfirmDialog(String message, String path) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("تم الحل مسبقاً")
                .setConfirmText("موافق")
                .setContentText(message)
                .showCancelButton(true)
                .setCancelText("إلغاء")
                .setConfirmClickListener(new OpenAttachmentClickListener(this, path))
                .show();
    }

    /**
     * This and the following ViewBinder methods pass this row and the argument straight to the
     * ViewBinders helper.
     */
    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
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
}
