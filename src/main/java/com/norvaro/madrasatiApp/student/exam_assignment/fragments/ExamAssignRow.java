/*
 * Shows one exam or assignment as a list row and decides what a tap on that row does. bindItem
 * casts the list item to ParentExamAssign and branches on Assignment or Exam to choose the state
 * label, background drawable, total grade and captions. It then formats the start and end times
 * and writes the grade line. openItem later reads the same item, the grade field and the formatted
 * time text, and opens one of these: a score or warning alert, a result screen, an exam details
 * dialog or a question fetch through ApiRepository. setItemListener must give the owning list
 * fragment before openItem or showActionDialog can start network work. The SubmitResultView
 * callbacks close the host activity's progress, then show a result fragment or a message.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.login.Roles;
import com.norvaro.madrasatiApp.login.Status;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.AssignmentResults;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.selfassement.fragments.ViewQuestionsAnswersFragment;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherSubjects.viewControllers.TeacherSubjectsActivity;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;
import app.assessment.view.SubmitResultView;

import java.io.Serializable;
import java.util.Locale;

/**
 * The widget fields start out null and init only sets the context and dialog. A subclass fills the
 * widgets once inflation is done, so bindItem must not run before that.
 */
public class ExamAssignRow extends LinearLayout implements ViewBinder<Object>, SubmitResultView {

    TextView titleText;
    TextView subjectText;
    LinearLayout background;
    TextView stateText;
    TextView startText;
    TextView endText;
    TextView degreeText;
    TextView feedbackText;
    TextView typeText;
    LinearLayout tecNotView;

    Context context;
    /**
     * Set by bindItem and kept for openItem, which prints it as the total in the already-solved
     * dialog. It is reassigned on every bind of an Assignment or Exam.
     */
    Double grade = null;
    /**
     * Both set by bindItem. openItem and showActionDialog act on whichever item was bound last.
     */
    ParentExamAssign item;
    int position;
    /**
     * setItemListener sets one of these by fragment type. The network paths call each one that is
     * non-null and do nothing when both are null.
     */
    ExamAssignmentListFragment assignmentFragment;
    ExamsListFragment examsListFragment;
    LoadingDialog dialog;

    public ExamAssignRow(Context context) {
        super(context);
        init();
    }

    public ExamAssignRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamAssignRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor. The cached context is used for string lookup, SessionPrefs and
     * the Activity casts in the alerts.
     */
    private void init() {
        context = getContext();
        dialog = LoadingDialog.create(context);
    }

    @Override
    public void bindItem(Object o, int position) {
        // Any object that is not a ParentExamAssign fails here with ClassCastException.
        item = (ParentExamAssign) o;
        this.position = position;
        Double submittedGrade = null;
        String filePath = null;

        if (item instanceof Assignment) {

            submittedGrade = ((Assignment) item).getUserAssignmentGrade();
            // Automatic-question assignments show their auto grade as the total. Every other
            // solving type uses the item's total grade.
            if (((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue()) {
                grade = ((Assignment) item).getAutoGrade();
            } else {
                grade = item.getTotalGrade();
            }
            filePath = ((Assignment) item).getFilePath();

            // Assignment state is decided in this order: outside-system, written answer text, file
            // path for file or automatic types, then the submitted grade. For example, a ByWriting
            // assignment with answer text "" gets not_answered and the red background.
            if (((Assignment) item).isOutSideSystem()) {
                stateText.setText(R.string.answered);
                background.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
            } else if (((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.ByWriting.getValue()) {
                if (((Assignment) item).getAnswerText() != null && !((Assignment) item).getAnswerText().equals("")) {
                    stateText.setText(R.string.answered);
                    background.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
                } else {
                    stateText.setText(R.string.not_answered);
                    background.setBackgroundResource(R.drawable.bg_exam_red_rounded_corner);
                }
            } else if (((((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.ByFile.getValue()) || ((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue())) {
                if (filePath != null && !filePath.equals("")) {
                    stateText.setText(R.string.answered);
                    background.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
                } else {
                    stateText.setText(R.string.not_answered);
                    background.setBackgroundResource(R.drawable.bg_exam_red_rounded_corner);
                }
            } else if (submittedGrade == 0) {
                stateText.setText(R.string.not_answered);
                background.setBackgroundResource(R.drawable.bg_exam_red_rounded_corner);
            } else if (submittedGrade != 0) {
                stateText.setText(R.string.answered);
                background.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
            }

            feedbackText.setText("معلومات الواجب");
            // Assignments hide the type line. The Exam branch below makes it visible again, which
            // matters because rows are reused for both kinds.
            typeText.setVisibility(GONE);

        }
        if (item instanceof Exam) {
            String remoteFileUrl;
            submittedGrade = ((Exam) item).getUserExamGrade();
            grade = item.getTotalGrade();
            remoteFileUrl = ((Exam) item).getFilePath();
            typeText.setVisibility(VISIBLE);

            // The category name from Constants.ExamCategory goes inside a black font tag and is
            // rendered through Html.fromHtml.
            typeText.setText(Html.fromHtml("نوع الاختبار :  <font  color=\"#000000\"> "
                    + Constants.ExamCategory.getName(((Exam) item).getExamCategory()) + "  </font>"));

            // An exam counts as answered when its file path is non-null, even if empty, unlike the
            // empty-string check for assignments.
            if (remoteFileUrl != null) {
                stateText.setText(R.string.answered);
                background.setBackgroundResource(R.drawable.bg_exam_green_rounded_corner);
            } else {
                stateText.setText(R.string.not_answered);
                background.setBackgroundResource(R.drawable.bg_exam_red_rounded_corner);
            }
            feedbackText.setText("تفاصيل الاختبار");
        }

        subjectText.setText(item.getLecturePath());
        titleText.setText(item.getName());


        // An empty or null start or end time clears its text. openItem reads startText and
        // endText back into its unavailable alert.
        if (item.getStartTime() != null && !item.getStartTime().isEmpty()) {
            // Each time is formatted with the same pattern, Arabic locale and Hijri flag, so the
            // start and end texts match.
            DateFormatter startFormatter = DateFormatter.getInstance();
            startFormatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
            startFormatter.setLocale(new Locale("ar"));
            startFormatter.setHijri(true);
            startText.setText(startFormatter.format(item.getStartTime()));
        } else {
            startText.setText("");
        }

        if (item.getEndTime() != null && !item.getEndTime().isEmpty()) {
            DateFormatter endFormatter = DateFormatter.getInstance();
            endFormatter.setPattern("hh:mm a  dd-MM-yyyy هـ");
            endFormatter.setLocale(new Locale("ar"));
            endFormatter.setHijri(true);
            endText.setText(endFormatter.format(item.getEndTime()));
        } else {
            endText.setText("");
        }

        // With no submitted grade, no_exam_grade gets only the total, and a fixed Arabic text is
        // used if the total is null too. Otherwise exam_grade gets the submitted grade then the
        // total, e.g. 7.0 and 10.0, and a null total prints as 0.0.
        if (submittedGrade == null) {
            if (grade != null)

                degreeText.setText(String.format(new Locale("ar"), context.getString(R.string.no_exam_grade),
                        grade != null ? grade : 0.0));
            else
                degreeText.setText("لا يوجد درجة متاحة.");


        } else {
            degreeText.setText(String.format(new Locale("ar"), context.getString(R.string.exam_grade),
                    submittedGrade == null ? 0d : submittedGrade, grade != null ? grade : 0.0));
        }
    }

    /**
     * Picks one action per tap, tested in this order: an exam with a file path, assignments that
     * already have a result, outside-system exams, and finally the date-range gate for solving.
     * Each matched case returns or ends the method, so only one dialog or screen opens.
     */
    public void openItem() {
        if (item instanceof Exam && ((Exam) item).getFilePath() != null) {
            // For an OutsideSystem exam, a nonzero grade shows the score and a null or zero grade
            // shows the warning alert. Any other exam type asks whether to view the answers stored
            // at the file path.
            if (((Exam) item).getExamType() == Constants.AssignmentSolvingType.OutsideSystem.getValue()) {
                if (((Exam) item).getUserExamGrade() != null && ((Exam) item).getUserExamGrade() != 0)
                    AppUtils.showExamDoneMessage(App.getCurrentActivity(),
                            String.format(new Locale("ar"), "%.1f", ((Exam) item).getUserExamGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Exam) item).getTotalGrade()));
                else {
                    AppUtils.showAlert(App.getCurrentActivity(),
                            getContext().getString(R.string.outside_system_title),
                            getContext().getString(R.string.outside_system_msg), SweetAlertDialog.WARNING_TYPE);
                }
            } else {
                // The grade line is dropped when no user grade is recorded. grade here is the
                // total set by bindItem.
                showConfirmDialog("تم حل الاختبار من قبل ",
                        (((Exam) item).getUserExamGrade() != null ? " الدرجة المرصودة : " +
                                String.format(new Locale("ar"), "%.1f", ((Exam) item).getUserExamGrade()) + " من " + String.format(new Locale("ar"), "%.1f", grade) + "\n" : "")
                                + " هل تريد استعراض الإجابات؟", ((Exam) item).getFilePath());
            }
            return;
        }
        // An assignment that matches none of these falls through to the date check below. An
        // example is a ByFile assignment with an empty file path.
        if (item instanceof Assignment) {
            if (((Assignment) item).isOutSideSystem()) {
                AppUtils.showAssignmentDoneMessage(App.getCurrentActivity(),
                        String.format(new Locale("ar"), "%.1f", ((Assignment) item).getUserAssignmentGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Assignment) item).getTotalGrade()));
                return;
            } else if (((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.OutsideSystem.getValue() && ((Assignment) item).getUserAssignmentGrade() != 0) {
                AppUtils.showAssignmentDoneMessage(App.getCurrentActivity(),
                        String.format(new Locale("ar"), "%.1f", ((Assignment) item).getUserAssignmentGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Assignment) item).getTotalGrade()));
                return;
            } else if (((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.ByWriting.getValue() && !TextUtils.isEmpty(((Assignment) item).getAnswerText())) {
                // A written answer opens the result activity with the answer text and grade
                // instead of a dialog.
                AssignmentViewResultActivity_.intentBuilder(App.getCurrentActivity())
                        .data(((Assignment) item).getAnswerText())
                        .grade(((Assignment) item).getUserAssignmentGrade()).start();
                return;
            } else if (!TextUtils.isEmpty(((Assignment) item).getFilePath()) &&
                    ((((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.ByFile.getValue()) || ((Assignment) item).getSolvingType() == Constants.AssignmentSolvingType.AutomaticQuestionsSolve.getValue())) {
                showConfirmDialog("تم حل الواجب  من قبل ",
                        " الدرجة المرصودة : " +
                                String.format(new Locale("ar"), "%.1f", ((Assignment) item).getUserAssignmentGrade())
                                + " من " +
                                String.format(new Locale("ar"), "%.1f", grade) + "\n هل تريد استعراض الإجابات؟", ((Assignment) item).getFilePath());
                return;
            }
        }
        // Reached by exams without a file path and by assignments not handled above.
        // Outside-system exams skip the date check entirely.
        if (item instanceof Exam && ((Exam) item).getExamType() == Constants.AssignmentSolvingType.OutsideSystem.getValue()) {
            if (((Exam) item).getUserExamGrade() != null && ((Exam) item).getUserExamGrade() != 0)
                AppUtils.showExamDoneMessage(App.getCurrentActivity(),
                        String.format(new Locale("ar"), "%.1f", ((Exam) item).getUserExamGrade()) + " من " + String.format(new Locale("ar"), "%.1f", ((Exam) item).getTotalGrade()));
            else {
                AppUtils.showAlert(App.getCurrentActivity(),
                        getContext().getString(R.string.outside_system_title),
                        getContext().getString(R.string.outside_system_msg), SweetAlertDialog.WARNING_TYPE);
            }
        } else {
            // check if the time not expired or not yet started
            if (com.norvaro.madrasatiApp.student.utils.AppUtils.isWithinDateRange(AppUtils.parseServerDate(item.getStartTime()),
                    AppUtils.parseServerDate(item.getEndTime()))) {
                // check if the user is a parent:
                if (new SessionPrefs(context).getRoleType().equalsIgnoreCase(Roles.Parent.getValue())) {
                    // Parents get an error alert for either type and cannot solve anything. The
                    // alert casts the row's context to Activity, so the row must sit in an
                    // Activity context.
                    if (item instanceof Exam)
                        AppUtils.showAlert((Activity) context, "خطأ",
                                "لا يمكن حل الاختبار من خلال ولي الامر.",
                                SweetAlertDialog.ERROR_TYPE);
                    else if (item instanceof Assignment)
                        AppUtils.showAlert((Activity) context, "خطأ",
                                "لا يمكن حل الواجب من خلال ولي الامر.",
                                SweetAlertDialog.ERROR_TYPE);
                } else {

                    if (item instanceof Exam) {
                        // The exam goes to the dialog as a serializable argument under the key
                        // "exam". If there is no current activity or it is finishing, the tap does
                        // nothing.
                        ExamDetailsDialogFragment detailsFragment = new ExamDetailsDialogFragment();
                        Bundle extras = new Bundle();
                        extras.putSerializable("exam", (Exam) item);
                        detailsFragment.setArguments(extras);
                        if (App.getCurrentActivity() != null && !App.getCurrentActivity().isFinishing()) {
                            detailsFragment.show(App.getCurrentActivity().getSupportFragmentManager(), "ExamDetailsActivityViewController");
                        }

                    } else {
                        // Quran assignments go to App.showTransferDialog with getIdEnc and
                        // getTypeEnum. Other assignments show the owning fragment's loading dialog
                        // and fetch questions, with that fragment as the callback.
                        if(((Assignment) item).ISQuran()){
                            App.showTransferDialog(((Assignment) item).getIdEnc(), ((Assignment) item).getTypeEnum());
                        }else {
                            if (assignmentFragment != null) {
                                assignmentFragment.getProgressDialog().show();
                                ApiRepository.getInstance().fetchAssignmentQuestions(assignmentFragment, (Assignment) item);
                            }
                            if (examsListFragment != null) {
                                examsListFragment.getLoadingDialog().show();
                                ApiRepository.getInstance().fetchAssignmentQuestions(examsListFragment, (Assignment) item);
                            }
                        }
                    }

                }

            } else {
                // The message reuses the text bindItem put in startText and endText, so an item
                // without times shows empty slots here.
                String msg = "<br> <b><font color=\"#039d8f\"> " + startText.getText() +
                        "<br>  حتى <br>" + endText.getText() + " </font></b>";
                if (item instanceof Exam)
                    AppUtils.showAlert((Activity) context, "خطأ", "هذا الاختبار غير متاح الان. <br> وقت الاختبار" + msg, SweetAlertDialog.ERROR_TYPE);
                else if (item instanceof Assignment)
                    AppUtils.showAlert((Activity) context, "خطأ", "هذا الواجب غير متاح الان. <br> وقت الواجب" + msg, SweetAlertDialog.ERROR_TYPE);
            }

        }
    }

    /**
     * Shows the owning fragment's loading indicator and asks ApiRepository for the assignment or
     * the exam status, with that fragment receiving the result. Nothing happens if no fragment was
     * set.
     */
    public void showActionDialog() {
        if(assignmentFragment !=null) {
            assignmentFragment.getProgressDialog().show();
            if (item instanceof Assignment) {
                ApiRepository.getInstance().fetchAssignmentById(assignmentFragment, (Assignment) item);
            }
            if (item instanceof Exam) {
                ApiRepository.getInstance().fetchExamStatus(assignmentFragment, (Exam) item);
            }
        }
        if(examsListFragment != null){
            examsListFragment.getLoadingDialog().show();
            if (item instanceof Assignment) {
                ApiRepository.getInstance().fetchAssignmentById(examsListFragment, (Assignment) item);
            }
            if (item instanceof Exam) {
                ApiRepository.getInstance().fetchExamStatus(examsListFragment, (Exam) item);
            }
        }
    }

    /**
     * Confirming hands the path and this row to AttachmentClickListener. The dialog title is the
     * fixed text set here.
     */
    private void showConfirmDialog(String title, String msg, String path) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("تم الحل مسبقاً")
                .setConfirmText("موافق")
                .setContentText(msg)
                .showCancelButton(true)
                .setCancelText("إلغاء")
                .setConfirmClickListener(new AttachmentClickListener(this, path))
                .show();

    }

    /**
     * Only the two list fragment types are kept. Any other BaseFragment leaves both fields
     * unchanged.
     */
    @Override
    public void setItemListener(BaseFragment fragment) {
        if (fragment instanceof ExamAssignmentListFragment)
            this.assignmentFragment = (ExamAssignmentListFragment) fragment;
        if (fragment instanceof ExamsListFragment)
            this.examsListFragment = (ExamsListFragment) fragment;
    }

    /**
     * The context must be a BaseActivity. Progress is dismissed before the empty check, so it
     * closes even when there are no answers. The fragment is shown only if one of the three listed
     * activities hosts the row; any other host shows nothing.
     */
    @Override
    public void onSubmitResult(AssignmentResults assignmentResults) {
        ((BaseActivity) getContext()).dismissProgress();

        if (assignmentResults == null || assignmentResults.getStudentQuestionAnswers() == null
                || assignmentResults.getStudentQuestionAnswers().isEmpty())
            return;

        Fragment fragment = new ViewQuestionsAnswersFragment();
        Bundle extras = new Bundle();
        extras.putString("lessonTitle", assignmentResults.getLessonPath());
        extras.putDouble("totalGrade", assignmentResults.getTotalGrade());
        extras.putInt("totalQuestions", assignmentResults.getTotalQuestions());
        extras.putSerializable("lmsQuestions", (Serializable) assignmentResults.getStudentQuestionAnswers());
        fragment.setArguments(extras);
        if (context instanceof HomeStudentActivity) {
            ((HomeStudentActivity) context).showFragment(fragment, "ViewQuestionsAnswersFragment");
        } else if (context instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) context).showFragment(fragment, "ViewQuestionsAnswersFragment");
        } else if (context instanceof TeacherSubjectsActivity) {
            ((TeacherSubjectsActivity) context).showFragment(fragment, "ViewQuestionsAnswersFragment");
        }
    }

    @Override
    public void onError(Throwable t) {
        ((BaseActivity) getContext()).dismissProgress();
        App.showMessage("حدث خطأ لا يمكن عرض الاسئلة");
    }


    /**
     * A null or successful status, or a failure without a message, only closes the progress.
     */
    @Override
    public void onStatus(Status status) {
        ((BaseActivity) getContext()).dismissProgress();
        if (status != null && !status.isSuccess() && !TextUtils.isEmpty(status.getMessage())) {
            App.showMessage(status.getMessage());
        }
    }

    /**
     * This and the following ViewBinder methods pass this row to the matching ViewBinders helper.
     */
    @Override
    public void setAdapter(BindingAdapter bindingAdapter) {
        ViewBinders.bindAdapter(this, bindingAdapter);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout baseLinearLayout) {
        ViewBinders.bindSelectionListener(this, baseLinearLayout);
    }

    @Override
    public void setActionListener(PositionCallback positionCallback) {
        ViewBinders.bindActionListener(this, positionCallback);
    }

    @Override
    public void setCallback(HelperCallback helperCallback) {
        ViewBinders.bindCallback(this, helperCallback);
    }

    @Override
    public void setFlag(boolean isSelected) {
        ViewBinders.bindFlag(this, isSelected);
    }
}
