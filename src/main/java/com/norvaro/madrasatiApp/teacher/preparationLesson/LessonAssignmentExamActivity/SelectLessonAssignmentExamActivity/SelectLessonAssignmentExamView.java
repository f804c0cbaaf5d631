/*
 * List row that shows one teacher assignment, exam or activity and lets the teacher either open it
 * or add it to the lesson. bindItem stores the item and fills the shared labels according to its
 * type. selectItem later dispatches on that stored item to load details through ApiRepository,
 * showing progress that the matching callback dismisses. submit hands the item to the hosting list
 * activity's add popup, but refuses final exams. The ViewBinder setters delegate to ViewBinders
 * and keep no state here.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonAssignmentExamActivity.SelectLessonAssignmentExamActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TAssignment;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TExam;

public class SelectLessonAssignmentExamView extends LinearLayout implements ViewBinder<Object> {

    /**
     * The bind methods use these views without null checks, so they must be assigned before
     * bindItem runs.
     */
    protected TextView titleText,nameText,accessTypeText,typeText,categoryText,rangeLabel,breadcrumbText;
    protected ImageView icon;
    protected LinearLayout gradeLayout,passLayout;
    /**
     * Last bound item; selectItem and submit both act on it, so bindItem must have set it before
     * either runs.
     */
    Object item;
    SessionPrefs popup;
    /**
     * Set only when the view's context is the list activity; it stays null otherwise, which makes
     * submit a no-op.
     */
    SelectLessonAssignmentExamActivitiesListActivity host;
    Context context;

    public SelectLessonAssignmentExamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initPopup();
    }

    public SelectLessonAssignmentExamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initPopup();
    }


    public void openAssignment(TAssignment assignment) {
        // A null assignment opens nothing and shows no progress.
        if (assignment == null)
            return;
        Assignment assig = new Assignment();
        // Quran assignments go to the transfer dialog instead and are never fetched.
        if (assignment.ISQuran()){
            App.showTransferDialog(assignment.getIdEnc(),assignment.getTypeEnum());
            return;
        }
        // The published id wins when it is non-zero. For example, publishedId 0 with mPk_i_id 57
        // gives id 57 and published "false", while publishedId 90 gives id 90 and "true".
        assig.setId(assignment.getPublishedId() != 0 ? assignment.getPublishedId() : assignment.getmPk_i_id());
        assig.setAssignmentIdEnc(assignment.getAssignmentIdEnc());
        assig.setTotalGrade(0.0);
        // Prefixing with "" turns each value into text, so a null reference would be stored as the
        // string "null".
        assig.setStartTime("" + assignment.getStartTime());
        assig.setEndTime("" + assignment.getEndTime());
        assig.setName("" + assignment.getName());
        assig.setAnswerText(null);
        assig.setAssignmentId(assignment.getmPk_i_id());
        assig.setAssignmentStatus(null);
        assig.setAssPath(assignment.getLevelBreadcrumb());
        assig.setAssignmentTypeTitle(assignment.getAssignmentTypeTitle());
        assig.setPublished(assignment.getPublishedId() != 0 ? "true" : "false");
        // Progress is shown on the current activity, and AssignmentFetchCallback dismisses it on
        // every outcome.
        App.getCurrentActivity().showProgress();
        ApiRepository.getInstance().fetchAssignmentById(new AssignmentFetchCallback(this), assig);
    }

    public void openExam(TExam tExam) {
        Exam exam = new Exam();
        // The exam id is narrowed with an (int) cast, and the id and encoded id are set in both
        // the exam-specific and the generic fields.
        exam.setExamId((int) tExam.getmPk_i_id());
        exam.setExamId_Enc(tExam.getIdEnc());
        exam.setId(tExam.getmPk_i_id());
        exam.setIdEnc(tExam.getIdEnc());
        exam.setDuration(tExam.getDuration());
        exam.setDescription(null);
        exam.setExamAccessTypeTitle(tExam.getAccessTypeTitle());
        exam.setExamStatus(tExam.getExamStatus());
        exam.setHasAnswer(tExam.isHasAnswer());
        exam.setHasQuestions(tExam.isHasQuestions());
        exam.setSchoolId(tExam.getSchoolId());
        exam.setSubjectId(tExam.getSubjectId());
        exam.setTeacherFullName(null);
        exam.setUserExamGrade(tExam.getUserExamGrade());
        exam.setCounts(tExam.getCounts());
        exam.setEndTime(tExam.getEndTime());
        exam.setFeedback(tExam.getFeedback());
        exam.setName(tExam.getName());
        exam.setStartTime(tExam.getStartTime());
        exam.setExamCategory(tExam.getExamCategory());
        // Total grade is copied only when present, so a missing value leaves the Exam's own
        // default.
        if (tExam.getTotalGrade() != null) {
            exam.setTotalGrade(tExam.getTotalGrade());
        }
        exam.setStudentExamTypes(tExam.getStudentExamTypes());

        App.getCurrentActivity().showProgress();
        // The list activity itself is the details callback, so this cast throws if the row is
        // hosted in any other context.
        ApiRepository.getInstance().fetchExamDetails((SelectLessonAssignmentExamActivitiesListActivity) getContext(), exam);
    }

    public void openActivity(TActivity tActivity) {
        App.getCurrentActivity().showProgress();
        // The second argument is passed as null and the activity id is narrowed to int;
        // ActivityDetailsCallback keeps tActivity so it can fill in the publish window later.
        ApiRepository.getInstance().fetchTeacherActivity(new ActivityDetailsCallback(this,tActivity), null, (int) tActivity.getmPk_i_id());
    }

    private void initPopup() {
        // Called from both constructors, so host is resolved once from the context the view was
        // built with.
        popup=new SessionPrefs(context);
        if (context instanceof SelectLessonAssignmentExamActivitiesListActivity){
            host=(SelectLessonAssignmentExamActivitiesListActivity) context;
        }
    }
    @Override
    public void bindItem(Object item, int position) {
        this.item=item;
        // Items of any other type are still stored but leave the labels untouched, and selectItem
        // then does nothing for them.
        if (item instanceof TAssignment)bindAssignment((TAssignment)item);
        else if (item instanceof TExam)bindExam((TExam)item);
        else if (item instanceof TActivity)bindActivity((TActivity)item);
    }

    private void bindAssignment(TAssignment assignment) {
        // Assignments and activities hide the grade and pass rows; only exams show them, and only
        // exams set typeText and categoryText.
        icon.setImageResource(R.drawable.ic_lesson_assignment);
        rangeLabel.setText("نطاق الواجب :");
        titleText.setText("اختيار الواجب");
        gradeLayout.setVisibility(GONE);
        passLayout.setVisibility(GONE);

        nameText.setText(assignment.getName());
        accessTypeText.setText(assignment.getAccessTypeTitle());
        breadcrumbText.setText(assignment.getLessonBreadcrumb());
    }
    private void bindExam(TExam exam) {
        icon.setImageResource(R.drawable.ic_lesson_exam);
        rangeLabel.setText("نطاق الاختبار:");
        titleText.setText("اختر الاختبار");
        gradeLayout.setVisibility(VISIBLE);
        passLayout.setVisibility(VISIBLE);

        nameText.setText(exam.getName());
        accessTypeText.setText(exam.getExamAccessTypeTitle());
        typeText.setText(exam.getExamTypeTitle());
        // The numeric exam category is turned into a display name through Constants.ExamCategory.
        categoryText.setText(Constants.ExamCategory.getName(exam.getExamCategory()));
        breadcrumbText.setText(exam.getLevelBreadcrumb());
    }
    private void bindActivity(TActivity activity) {
        icon.setImageResource(R.drawable.ic_lesson_activities);
        rangeLabel.setText("نطاق النشاط:");
        titleText.setText("اختر النشاط");
        gradeLayout.setVisibility(GONE);
        passLayout.setVisibility(GONE);

        nameText.setText(activity.getName());
        accessTypeText.setText(activity.getAccessTypeTitle());
        breadcrumbText.setText(activity.getLessonBreadcrumb());
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // Each of these setters delegates to ViewBinders; this class keeps none of the listeners
        // itself.
        ViewBinders.bindAdapter(this,adapter);
    }

    @Override
    public void setItemListener(BaseFragment listener) {
        ViewBinders.bindItemListener(this,listener);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout listener) {
        ViewBinders.bindSelectionListener(this,listener);
    }

    @Override
    public void setActionListener(PositionCallback listener) {
        ViewBinders.bindActionListener(this,listener);
    }

    @Override
    public void setCallback(HelperCallback listener) {
        ViewBinders.bindCallback(this,listener);
    }

    @Override
    public void setFlag(boolean isChecked) {
        ViewBinders.bindFlag(this,isChecked);

    }

    protected void selectItem(){
      // Dispatches on the runtime type of the bound item and routes it to the matching open
      // method.
      if (item instanceof TAssignment){
          openAssignment((TAssignment) item);
      }else if (item instanceof TExam){
          openExam((TExam) item);
      }else if (item instanceof TActivity){
          openActivity((TActivity) item);
      }
    }

    protected void submit() {
        // Without a list-activity host there is no popup to show, so nothing happens.
        if (host==null)return;
        // Final-category exams are rejected with an error alert instead of the popup; every other
        // item, including non-final exams, opens the host's add popup.
        if (item instanceof TExam&&((TExam) item).getExamCategory()== Constants.ExamCategory.FINAL.getValue())
            AppUtils.showAlert(host,"اختبار نهائي","لا يمكن اضافة اختبارات من نوع نهائي على الحصة", SweetAlertDialog.ERROR_TYPE);
        else host.showAddPopup(item);
    }
}
