/*
 * A swipeable list row that shows either an exam or an assignment and reacts to taps on it. The
 * adapter calls bindItem with each item, which sets isExam, stores the item and fills the text
 * views through loadExam or loadAssignment. setItemListener copies lectureClassId and slotStarted
 * from the hosting ExamFragment or AssignmentsFragment, so both calls must come before
 * openSolution, openDetails or showFeedback read that state. Those methods branch on isExam, the
 * solving type, the grade and the user role to show alerts, a grade dialog or a details dialog, or
 * to start another activity. The SubmitResultView callbacks dismiss the progress indicator on the
 * hosting BaseActivity and can open a questions-and-answers fragment.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.swipe.SwipeLayout;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.login.Status;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Assignment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Exam;
import com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments.AssignmentsFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.fragments.ExamDetailsDialogFragment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.AssignmentResults;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.ViewQuestionsAnswersFragment;
import com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers.StudentsExamAssignmentActivity_;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import app.assessment.view.SubmitResultView;
import app.list.adapter.ViewBinder;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import app.list.adapter.ViewBinders;
import app.list.adapter.BindingAdapter;

import java.io.Serializable;
import java.util.Locale;

public class ExamAssignmentRow extends SwipeLayout implements ViewBinder<Object>, SubmitResultView {
    /**
     * Kept from the constructor; used to build the grade dialog and to pick the hosting activity
     * in onSubmitResult.
     */
    Context context;
    /**
     * Closed without animation at each bind, so a row reused for another item starts closed.
     */
    SwipeLayout swipeLayout;
    /**
     * Hidden for principals and shown for teachers; for other roles bindItem leaves its visibility
     * unchanged.
     */
    LinearLayout actionsLayout;
    TextView titleView;
    TextView examTypeView;
    TextView totalGradeView;
    TextView nameView;
    TextView lecturePathView;
    TextView startTimeView;
    TextView endTimeView;
    TextView lectureView;
    TextView dateView;
    TextView timeTitleView;
    TextView examCategoryView;
    TextView solvedLabelView;
    LinearLayout timeLayout;
    TextView durationView;
    TextView feedbackView;

    /**
     * Each rebind replaces only the field that matches the new item's type, so the other field can
     * still hold an older item; isExam decides which one is read.
     */
    Assignment assignment;
    Exam exam;
    /**
     * Set by setItemListener, depending on the type of the hosting fragment.
     */
    ExamFragment examParams;
    AssignmentsFragment assignmentParams;
    // true when the bound item is an exam, false when it is an assignment
    boolean isExam = true;
    /**
     * Stays -1 until setItemListener copies it from the hosting fragment; showFeedback passes it
     * to StudentsExamAssignmentActivity_.
     */
    public long lectureClassId = -1;
    /**
     * While false, openDetails shows an error alert with the start time instead of opening the
     * item.
     */
    public boolean slotStarted = false;

    /**
     * Both constructors only store the context for later dialogs and host checks.
     */
    public ExamAssignmentRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ExamAssignmentRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Decides what a tap on the solution shows. An exam with a file path shows its grade or a
     * warning, or else the grade dialog. An assignment goes through its solving-type checks. Any
     * other case, including an exam with no file path, goes to openDetails.
     */
    public void openSolution() {
        // Calls exam.getFilePath when isExam is true, so an exam must already have been bound by
        // then.
        if (isExam && !TextUtils.isEmpty(exam.getFilePath())) {
            if (exam.getExamType() == Constants.AssignmentSolvingType.OutsideSystem.getValue()) {
                // A grade of 0 counts as not graded yet and gives the outside-system warning.
                // Otherwise a grade of 7.5 out of 10 is shown as 7.5 and 10.0, each with one
                // decimal place, in the Arabic locale.
                if (exam.getUserExamGrade() != 0) {
                    AppUtils.showExamDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", exam.getUserExamGrade()) + " من " + String.format(new Locale("ar"), "%.1f", exam.getTotalGrade()));
                } else {
                    AppUtils.showAlert(App.getCurrentActivity(), getContext().getString(R.string.outside_system_title), getContext().getString(R.string.outside_system_msg), SweetAlertDialog.WARNING_TYPE);

                }
            } else {
                showGradeDialog();
            }
        } else if (!isExam && assignment != null) {
            // Checked before the solving type, so the grade is shown even when it is 0, unlike the
            // next branch, which needs a nonzero grade.
            if (assignment.isOutSideSystem()) {
                AppUtils.showAssignmentDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", assignment.getUserAssignmentGrade()) + " من " + String.format(new Locale("ar"), "%.1f", assignment.getTotalGrad()));
            } else if (assignment.getSolvingType() == Constants.AssignmentSolvingType.OutsideSystem.getValue() && assignment.getUserAssignmentGrade() != 0) {
                AppUtils.showAssignmentDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", assignment.getUserAssignmentGrade()) + " من " + String.format(new Locale("ar"), "%.1f", assignment.getTotalGrad()));
            } else if (assignment.getSolvingType() == Constants.AssignmentSolvingType.ByWriting.getValue() && !TextUtils.isEmpty(assignment.getAnswerText())) {
                AssignmentViewResultActivity_.intentBuilder(getContext()).data(assignment.getAnswerText()).grade(assignment.getUserAssignmentGrade()).start();
            } else {
                // A submitted file leads to the grade dialog; without one the assignment is opened
                // through openDetails.
                if (!TextUtils.isEmpty(assignment.getFilePath()))
                    showGradeDialog();
                else
                    openDetails();
            }
        } else {
            openDetails();
        }
    }

    /**
     * Builds the title and the grade message from the bound item. Confirming hands this row to
     * ExamOpenClickListener.
     */
    private void showGradeDialog() {

        String message;
        String title = "";
        // Falls to the assignment branch when isExam is false and also when exam is null.
        if (isExam && exam != null) {
            message =
                    "الدرجة المرصودة : "
                            + String.format(new Locale("ar"), "%.1f", exam.getUserExamGrade()) + " من " + String.format(new Locale("ar"), "%.1f", exam.getTotalGrade())
                            + "\n هل تريد تصفح الاختبار ؟";

            title = "تم حل الاختبار من قبل ";
        } else {
            message =
                    "الدرجة المرصودة : "
                            + String.format(new Locale("ar"), "%.1f", assignment.getUserAssignmentGrade()) + " من " + String.format(new Locale("ar"), "%.1f", assignment.getTotalGrad())
                            + "\n هل تريد تصفح الواجب ؟";
            title = "تم حل الواجب من قبل ";
        }

        // Uses the stored context, while the other alerts use App.getCurrentActivity.
        SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText(title)
                .setConfirmText("موافق")
                .setContentText(message)
                .showCancelButton(true)
                .setCancelText("إلغاء")
                .setConfirmClickListener(new ExamOpenClickListener(this))
                .show();
    }

    private void openDetails() {
        String message;
        // Wraps the start time, which loadExam or loadAssignment has already put into
        // startTimeView, as a coloured HTML fragment that is appended to the not-started alerts.
        message = "<br> <b><font color=\"#039d8f\"> " + startTimeView.getText() + " </font></b>"
        ;
        if (isExam) {
            // Outside-system exams repeat openSolution's grade-or-warning handling and return
            // before slotStarted is checked.
            if (exam.getExamType() == Constants.AssignmentSolvingType.OutsideSystem.getValue()) {
                if (exam.getUserExamGrade() != 0) {
                    AppUtils.showExamDoneMessage(App.getCurrentActivity(), String.format(new Locale("ar"), "%.1f", exam.getUserExamGrade()) + " من " + String.format(new Locale("ar"), "%.1f", exam.getTotalGrade()));
                } else {
                    AppUtils.showAlert(App.getCurrentActivity(), getContext().getString(R.string.outside_system_title), getContext().getString(R.string.outside_system_msg), SweetAlertDialog.WARNING_TYPE);

                }
                return;
            }
            if (!slotStarted) {
                AppUtils.showAlert(App.getCurrentActivity(), "خطأ", "لا يمكن استعراض الاختبار إلا بعد بدء الحصة.<br> وقت بداية الاختبار" + message, SweetAlertDialog.ERROR_TYPE);
            } else {
                // Copies the schedule Exam into the exam_assignment Exam model that
                // ExamDetailsDialogFragment reads from its arguments. The ids and duration are
                // cast from long to int, so values beyond the int range would wrap.
                com.norvaro.madrasatiApp.student.exam_assignment.model.Exam ex = new com.norvaro.madrasatiApp.student.exam_assignment.model.Exam();
                ex.setExamId((int) exam.getExamId());
                ex.setExamId_Enc(exam.getExamIdEnc());
                ex.setId((int) exam.getmPk_i_id());
                ex.setIdEnc(exam.getIdEnc());
                ex.setDuration((int) exam.getDuration());
                ex.setDescription(null);
                ex.setTeacherFullName(null);
                ex.setUserExamGrade(exam.getUserExamGrade());
                ex.setFeedback(exam.getFeedback());
                ex.setName(exam.getName());
                ex.setTotalGrade(exam.getTotalGrade());
                // Published exams get student exam type 2 and all others get 1.
                ex.setStudentExamTypes(exam.isPublished() ? 2 : 1);
                ex.setIsPublished(exam.isPublished());
                ExamDetailsDialogFragment fragment = new ExamDetailsDialogFragment();
                Bundle args = new Bundle();
                args.putSerializable("exam", ex);
                fragment.setArguments(args);
                // The dialog is shown only when a current activity exists and is not finishing.
                // Any exception thrown by show is swallowed, and then no dialog appears.
                if (App.getCurrentActivity() != null && !App.getCurrentActivity().isFinishing()) {
                    FragmentManager manager = App.getCurrentActivity().getSupportFragmentManager();
                    try {
                        fragment.show(manager, "ExamDetailsActivityViewController");
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // Created before the checks but filled in only in the last branch.
            com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment ass = new com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment();

            if (!slotStarted) {
                AppUtils.showAlert(App.getCurrentActivity(), "خطأ", "لا يمكن استعراض الواجب إلا بعد بدء الحصة.<br> وقت بداية الواجب " + message, SweetAlertDialog.ERROR_TYPE);
            } else if (assignment.ISQuran()) {
                App.showTransferDialog(assignment.getIdEnc(), assignment.getTypeEnum());
            } else {
                ass.setId(assignment.getmPk_i_id());
                ass.setIdEnc(assignment.getIdEnc());
                ass.setTotalGrade(0.0);
                ass.setName("" + assignment.getName());
                ass.setAnswerText(null);
                ass.setAssignmentId(assignment.getAssignmentId());
                ass.setAssignmentIdEnc(assignment.getAssignmentIdEnc());
                ass.setAssignmentStatus(null);
                // The progress indicator is shown before the request starts; the SubmitResultView
                // callbacks below dismiss it on the hosting activity.
                App.getCurrentActivity().showProgress();
                ass.setPublished("false");
                // Passes the AssignmentsFragment stored by setItemListener, together with the
                // partly filled model (total grade 0.0, published "false").
                ApiRepository.getInstance().fetchAssignmentQuestions(assignmentParams, ass);

            }

        }
    }

    /**
     * Principals and teachers open StudentsExamAssignmentActivity_ for the bound item. All other
     * roles see the teacher's feedback in a titled message, or a no-feedback message.
     */
    public void showFeedback() {


        // lectureClassId comes from the hosting fragment and is -1 if setItemListener was never
        // called.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            if (isExam) {
                // For exams the exam id is passed twice: as mid and as an int publishedExamId.
                StudentsExamAssignmentActivity_.
                        builder(getContext())
                        .mid(exam.getExamId())
                        .publishedExamId((int) exam.getExamId())
                        .isExam(isExam)
                        .isForLectureClass(true)
                        .lectureClassId(lectureClassId).start();
            } else {
                // For assignments the assignment id is passed twice: as mid and as an int publishedAssignmentId.
                StudentsExamAssignmentActivity_.
                        builder(getContext())
                        .mid(assignment.getAssignmentId())
                        .publishedAssignmentId((int) assignment.getAssignmentId())
                        .isExam(isExam)
                        .isForLectureClass(true)
                        .lectureClassId(lectureClassId).start();
            }
        } else {
            if (isExam) {
                // A null feedback and an empty one both lead to the no-feedback message.
                if (exam.getFeedback() != null && !exam.getFeedback().equals("")) {
                    App.showTitledMessage("التغذية الراجعة", exam.getFeedback(), SweetAlertDialog.NORMAL_TYPE);
                } else {
                    App.showMessageWithType("لا يوجد تغذية راجعة من المعلم.", SweetAlertDialog.NORMAL_TYPE);
                }

            } else {
                if (assignment.getFeedback() != null && !assignment.getFeedback().equals("")) {
                    App.showTitledMessage("التغذية الراجعة", assignment.getFeedback(), SweetAlertDialog.NORMAL_TYPE);
                } else {
                    App.showMessageWithType("لا يوجد تغذية راجعة من المعلم.", SweetAlertDialog.NORMAL_TYPE);
                }

            }

        }

    }

    @Override
    public void bindItem(Object item, int position) {
        // The steps run in order: reset the swipe state, apply role visibility, bind the item,
        // then set the feedback label. An item that is neither type changes only the role-based
        // parts and the label.
        swipeLayout.close(false);

        // For principals the actions panel is hidden and both drag edges are given null views.
        if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue()) {
            actionsLayout.setVisibility(GONE);

            this.addDrag(SwipeLayout.DragEdge.Right, null);
            this.addDrag(SwipeLayout.DragEdge.Left, null);
        }

        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            actionsLayout.setVisibility(VISIBLE);
        }


        // Both branches use the same colour and differ only in their labels and in which loader
        // they call.
        if (item instanceof Assignment) {
            timeLayout.setBackgroundColor(Color.parseColor("#039d8f"));
            timeTitleView.setText("وقت الواجب");
            solvedLabelView.setText("قاموا بحل الواجب");
            isExam = false;
            assignment = (Assignment) item;
            loadAssignment(assignment);
        }
        if (item instanceof Exam) {
            timeLayout.setBackgroundColor(Color.parseColor("#039d8f"));
            timeTitleView.setText("وقت الاختبار");
            solvedLabelView.setText("قاموا بحل الاختبار");
            isExam = true;
            exam = (Exam) item;
            loadExam(exam);
        }
        // Students and parents get the feedback label; every other role gets the students' answers
        // label, matching the role branches in showFeedback.
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue() || App.getUserRole() == MyInfoModel.eRoles.Parent.getValue()) {
            feedbackView.setText("التغذية الراجعة");
        } else {
            feedbackView.setText("إجابات الطلاب");
        }
    }

    /**
     * Shows the category, total grade and duration views that loadAssignment hides, and hides
     * examTypeView.
     */
    private void loadExam(Exam item) {
        nameView.setText(item.getName());
        examCategoryView.setVisibility(View.VISIBLE);
        examTypeView.setVisibility(GONE);
        timeLayout.setVisibility(VISIBLE);
        lecturePathView.setText(item.getLecturePath());
        totalGradeView.setVisibility(VISIBLE);
        totalGradeView.setText("درجة الاختبار: " + item.getTotalGrade());

        // Html.fromHtml renders the category name in grey after the label.
        examCategoryView.setText(Html.fromHtml("نوع الاختبار :  <font  color=\"#9e9d9d\"> " + Constants.ExamCategory.getName(item.getExamCategory()) + "  </font>"));
        // A null time shows a not-available placeholder. Any exception is swallowed, so a view can
        // keep text from an earlier bind.
        try {
            if (item.getStartTime() != null) {
                // The pattern, the Arabic locale and the Hijri flag are set again before each
                // format call.
                DateFormatter formatter = DateFormatter.getInstance();
                formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
                formatter.setLocale(new Locale("ar"));
                formatter.setHijri(true);
                startTimeView.setText(formatter.format(item.getStartTime()));
            } else {
                startTimeView.setText("غير متوفر");
            }

            if (item.getEndTime() != null) {
                DateFormatter formatter = DateFormatter.getInstance();
                formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
                formatter.setLocale(new Locale("ar"));
                formatter.setHijri(true);
                endTimeView.setText(formatter.format(item.getEndTime()));
            } else {
                endTimeView.setText("غير متوفر");
            }
        } catch (Exception ex) {

        }

        durationView.setVisibility(VISIBLE);
        // Splits the duration by 60, so 135 gives 2 hours and 15 minutes for the row_exam_duration
        // format.
        long hrs = item.getDuration() / 60;
        long min = item.getDuration() % 60;
        durationView.setText(String.format(new Locale("ar"), getContext().getString(R.string.row_exam_duration), hrs, min));
    }

    /**
     * Uses the same Hijri time formatting and placeholder handling as loadExam.
     */
    private void loadAssignment(Assignment item) {
        nameView.setText(item.getName());
        // Hides the category, total grade and duration views that loadExam shows, so a row rebound
        // from an exam to an assignment is reset.
        examCategoryView.setVisibility(View.GONE);
        examTypeView.setVisibility(View.GONE);
        totalGradeView.setVisibility(View.GONE);
        timeLayout.setVisibility(VISIBLE);
        lecturePathView.setText(item.getLecturePath());
        try {
            if (item.getStartTime() != null) {
                DateFormatter formatter = DateFormatter.getInstance();
                formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
                formatter.setLocale(new Locale("ar"));
                formatter.setHijri(true);
                startTimeView.setText(formatter.format(item.getStartTime()));
            } else {
                startTimeView.setText("غير متوفر");
            }

            if (item.getEndTime() != null) {
                DateFormatter formatter = DateFormatter.getInstance();
                formatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
                formatter.setLocale(new Locale("ar"));
                formatter.setHijri(true);
                endTimeView.setText(formatter.format(item.getEndTime()));
            } else {
                endTimeView.setText("غير متوفر");
            }
        } catch (Exception ex) {

        }
        // Assignments show no duration, so the view loadExam made visible is hidden.
        durationView.setVisibility(GONE);
    }

    /**
     * Copies lectureClassId and slotStart once, so later changes in the fragment are not seen
     * until this is called again. A listener of any other type leaves the earlier values in place.
     */
    @Override
    public void setItemListener(BaseFragment listener) {
        if (listener instanceof ExamFragment) {
            this.examParams = (ExamFragment) listener;
            lectureClassId = this.examParams.lectureClassId;
            this.slotStarted = this.examParams.slotStart;
        }

        if (listener instanceof AssignmentsFragment) {
            this.assignmentParams = (AssignmentsFragment) listener;
            lectureClassId = this.assignmentParams.lectureClassId;
            this.slotStarted = this.assignmentParams.slotStart;
        }
    }

    @Override
    public void setAdapter(BindingAdapter adapter) {
        // This and the setters below hand this row and the given object to the matching
        // ViewBinders helper.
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

    /**
     * Casts the context to BaseActivity to dismiss the progress indicator, so the row must be
     * hosted by one.
     */
    @Override
    public void onError(Throwable e) {
        ((BaseActivity) getContext()).dismissProgress();
        App.showMessage("حدث خطأ لا يمكن عرض الاسئلة");
    }

    @Override
    public void onSubmitResult(AssignmentResults assignmentSubmitResult) {
        ((BaseActivity) getContext()).dismissProgress();

        // A null result, or one without answers, returns silently with the progress indicator
        // already dismissed.
        if (assignmentSubmitResult == null) return;

        if (assignmentSubmitResult.getStudentQuestionAnswers() == null || assignmentSubmitResult.getStudentQuestionAnswers().isEmpty()) {
            return;
        }

        Fragment fragment = new ViewQuestionsAnswersFragment();
        Bundle bundle = new Bundle();
        // The answers list is cast to Serializable, so its runtime list type must be serializable
        // for the Bundle.
        bundle.putString("lessonTitle", assignmentSubmitResult.getLessonPath());
        bundle.putDouble("totalGrade", assignmentSubmitResult.getTotalGrade());
        bundle.putInt("totalQuestions", assignmentSubmitResult.getTotalQuestions());
        bundle.putSerializable("lmsQuestions", (Serializable) assignmentSubmitResult.getStudentQuestionAnswers());
        fragment.setArguments(bundle);

        // The fragment is shown only when the context is one of these three activities; otherwise
        // it is dropped.
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, "ViewQuestionsAnswersFragment");
        } else if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, "ViewQuestionsAnswersFragment");
        } else if (context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) context).showFragment(fragment, "ViewQuestionsAnswersFragment");
        }
    }

    @Override
    public void onStatus(Status status) {
        ((BaseActivity) getContext()).dismissProgress();
        // A message is shown only for a failed status that has a non-empty message.
        if (status != null && !status.isSuccess() && !TextUtils.isEmpty(status.getMessage())) {
            App.showMessage(status.getMessage());
        }
    }
}
