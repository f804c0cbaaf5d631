/*
 * Lists a student's exams or homework assignments and opens their details or their questions. The
 * fragment's arguments choose the kind, the status and the subject. loadExams builds an ExamsReq
 * from SessionPrefs and sends it through ApiRepository with this fragment as the callback, and the
 * show and on callbacks then dismiss the shared loading dialog and fill either the recycler view
 * or the no-data view. ButterKnife sets the two views in onCreateView and clears them in
 * onDestroyView, so the callbacks check them for null. Questions open in a QuestionsAnswerFragment
 * through HomeStudentActivity, and other assignments open in AssignmentActivity_.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.BindingAdapter;
import app.ui.examassignments.AssignmentsView;
import app.ui.examassignments.ExamsView;
import app.assessment.view.AssignmentQuestionsView;
import app.assessment.view.ExamAssignView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.LoadingDialogUtils;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExamsListFragment extends BaseFragment
        implements ExamsView, ExamAssignView, AssignmentsView, AssignmentQuestionsView {

    /**
     * This view and noDataView are assigned by the ButterKnife binding in onCreateView and set to
     * null by unbind in onDestroyView.
     */
    RecyclerView examsRecyclerView;
    View noDataView;
    private Unbinder unbinder;
    /**
     * One dialog serves every request; it is created in onCreateView and dismissed by each
     * callback and in onPause.
     */
    LoadingDialog loadingDialog;
    View view;
    /**
     * Read from the arguments in onCreateView; questionsType selects the exam or the homework
     * request in loadExams.
     */
    String examStatus;
    int questionsType;
    /**
     * Stays -1 when no SUBJECT_ID argument is given; it is sent as the subject filter.
     */
    int subjectId = -1 ;
    /**
     * The title bar views belong to the host activity, not to this fragment's layout; a null
     * titleTextView means onCreateView has not run yet.
     */
    TextView titleTextView;
    ImageView titleImageView;

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed here so that the dialog of a pending request does not stay on screen after the
        // fragment leaves the foreground.
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this fragment fetches the list again.
        loadExams();
    }

    private void loadExams() {
        // Guards against a call made before onCreateView has found the title bar.
        if (titleTextView == null) return;
        SessionPrefs prefs = new SessionPrefs(getActivity());
        ExamsReq examsReq = new ExamsReq();
        // A parent account requests on behalf of its child, so the school and user ids come from
        // the child fields; a school id that is not a number, e.g. "abc", is sent as -1.
        try {
            examsReq.setSchoolId(Integer.parseInt(prefs.isParent() ? prefs.getChildSchoolId() : prefs.getSchoolId()));
        } catch (NumberFormatException e) {
            examsReq.setSchoolId(-1);
        }
        examsReq.setUId(prefs.isParent() ? prefs.getChildUserId() : prefs.getId());
        // Only the first page is requested.
        examsReq.setPageNumber(1);
        examsReq.setSubjectId(subjectId);
        examsReq.setSearchByStatus(examStatus);
        // The dialog is dismissed by whichever callback receives the response or the error.
        LoadingDialogUtils.showLoadingDialog(loadingDialog, getActivity());
        // Only the EXAM and HOME_WORK values send a request and set the title text.
        if (questionsType == Constants.QuestionsType.EXAM.getValue()) {
            ApiRepository.getInstance().submitExamDrafts(this, examsReq);
            titleTextView.setText("الاختبارات");

        } else if (questionsType == Constants.QuestionsType.HOME_WORK.getValue()) {
            ApiRepository.getInstance().submitExamList(this, examsReq);
            titleTextView.setText("الواجبات");

        }
    }

    @Override
    public void showExams(List<Exam> examList) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getActivity());
        // A null or empty list shows the no-data view and leaves the current adapter in place.
        if (examList != null && examList.size() > 0) {
            if (null != noDataView) {
                noDataView.setVisibility(View.GONE);
            }

            // A new adapter replaces any previous one, and this fragment is registered as its item
            // listener.
            BindingAdapter adapter =
                    new BindingAdapter(R.layout.row_exam_list, examList, examsRecyclerView);
            adapter.setItemListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // The recycler view is null after onDestroyView, which is the case when a response
            // arrives late.
            if (examsRecyclerView == null) return;
            examsRecyclerView.setLayoutManager(layoutManager);
            examsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            examsRecyclerView.setAdapter(adapter);
        } else {
            if (null != noDataView) {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         // Looked up in the activity because the title bar lives there; the icon is hidden so that
         // the text title shows instead.
         titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
         titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);

        titleImageView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.VISIBLE);


        // The inflated view is kept across view recreation; when it is reused it is first removed
        // from the container, because a view can have only one parent.
        if (this.view == null) {
            view = inflater.inflate(R.layout.fragment_exams_list, container, false);
        } else {
            container.removeView(view);
        }
        // Binding assigns examsRecyclerView and noDataView through ExamsListFragment_ViewBinding;
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = LoadingDialog.create(getActivity());
        Bundle extras = getArguments();
        if (extras != null) {
            examStatus = extras.getString("examStatus");
            questionsType = extras.getInt("questionsType");
            subjectId = extras.getInt("SUBJECT_ID",-1);
            // A reused view keeps its adapter, so a request is made here only when the list has
            // never been filled.
            if (examsRecyclerView.getAdapter() == null) {
                loadExams();
            }
        }
        return view;
    }

    /**
     * Opens the exam's questions in a QuestionsAnswerFragment when there are any; otherwise it
     * shows a warning with the server error, or with a default message when the error is empty.
     */
    @Override
    public void onExamAssign(String error, List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign exam) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getActivity());
        if (questions != null && !questions.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            // The cast requires the list to be an ArrayList, which is what lets the Bundle store
            // it as Serializable.
            bundle.putSerializable("examQuestions", (ArrayList) questions);
            bundle.putString("Title", exam.getName());
            bundle.putSerializable("EXAM", exam);
            Fragment fragment = new QuestionsAnswerFragment();
            fragment.setArguments(bundle);
            // Assumes the host is HomeStudentActivity, which provides showFragment; the title bar
            // is renamed to the exam before the fragment is switched.
            HomeStudentActivity activity = (HomeStudentActivity) getActivity();
            if (activity != null) {
                TextView titleTextView = (TextView) activity.findViewById(R.id.titlebar_textview);
                titleTextView.setText(exam.getName());
                activity.showFragment(fragment, "QuestionsAnswerFragment");
            }
        } else {
            AppUtils.showAlert(
                    getActivity(),
                    "خطأ",
                    TextUtils.isEmpty(error) ? "لا يوجد أسئلة لهذا الإمتحان" : error,
                    SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; callbacks that arrive afterwards depend on their
        // null checks.
        unbinder.unbind();
    }


    /**
     * Builds an HTML summary of the exam and shows it in a dialog. Source, teacher, start, end and
     * description are added only when they are non-null and non-empty, while duration and question
     * count are always added.
     */
    @Override
    public void showExam(Exam exam_) {

        getLoadingDialog().dismiss();
        if (exam_ == null) {
            return;
        }
        String examContent = "اسم الاختبار :  <font  color=\"#0f7eac\"> " + exam_.getName() + "  </font>";

        examContent = examContent + "<br/><br/>درجة الاختبار :  </b><font  color=\"#0f7eac\"> " + exam_.getTotalGrade() + "  </font>";
        // A null or empty feedback falls back to the no_feedback string resource.
        String feedback = TextUtils.isEmpty(exam_.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : exam_.getFeedback();
        examContent = examContent + "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " + feedback + "  </font>";

        if (exam_.getExamQuestionSource() != null && !exam_.getExamQuestionSource().isEmpty()) {
            examContent = examContent + "<br/><br/>مصدر الاختبار :  </b><font  color=\"#0f7eac\"> " + exam_.getExamQuestionSource() + "  </font>";
        }
        if (exam_.getTeacherFullName() != null && !exam_.getTeacherFullName().isEmpty()) {
            examContent = examContent + "<br/><br/>اسم المعلم :  </b><font  color=\"#0f7eac\"> " + exam_.getTeacherFullName() + "  </font>";
        }
        if (exam_.getStartTime() != null && !exam_.getStartTime().isEmpty()) {
            // DateFormatter is a shared instance, so the pattern, the Arabic locale and Arabic
            // digits are set again before each format call.
            DateFormatter mFormatter = DateFormatter.getInstance();
            mFormatter.setPattern("yyyy-MM-dd hh:mm a");
            mFormatter.setLocale(new Locale("ar"));
            mFormatter.setArabicDigits(true);
            String date = mFormatter.format(exam_.getStartTime());
            examContent = examContent + "<br/><br/>تاريخ بداية الاختبار :  </b><font  color=\"#0f7eac\"> " + date + "  </font>";
        }
        if (exam_.getEndTime() != null && !exam_.getEndTime().isEmpty()) {
            DateFormatter mFormatter = DateFormatter.getInstance();
            mFormatter.setPattern("yyyy-MM-dd hh:mm a");
            mFormatter.setLocale(new Locale("ar"));
            mFormatter.setArabicDigits(true);
            String date = mFormatter.format(exam_.getEndTime());
            examContent = examContent + "<br/><br/>تاريخ نهاية الاختبار :  </b><font  color=\"#0f7eac\"> " + date + "  </font>";
        }
        examContent = examContent + "<br/><br/>مدة الاختبار بالدقائق :  </b><font  color=\"#0f7eac\"> " + exam_.getDuration() + "  </font>";
        examContent = examContent + "<br/><br/>عدد الأسئلة :  </b><font  color=\"#0f7eac\"> " + exam_.getQuestionsCount() + "  </font>";

        if (exam_.getDescription() != null && !exam_.getDescription().isEmpty()) {
            examContent = examContent + "<br/><br/>وصف الاختبار :  </b><font  color=\"#0f7eac\"> " + exam_.getDescription() + "  </font>";
        }
        // Html.fromHtml(...).toString() keeps only the text, so the dialog receives plain text
        // with each br tag turned into a line break.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("تفاصيل الاختبار")
                .setContentText(Html.fromHtml(examContent).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                })
                .show();
    }

    /**
     * Follows the same pattern as showExam for an assignment. The book question and page numbers
     * are added whenever they are non-null, the solving type, source and description only when
     * they are non-empty, and feedback always, with the no_feedback fallback.
     */
    @Override
    public void showAssignment(Assignment assignment) {
        getLoadingDialog().dismiss();
        String assignmentContent = "اسم الواجب :  <font  color=\"#0f7eac\"> " + assignment.getName() + "  </font>";

                if (assignment.getSolvingTypeTitle() != null && !assignment.getSolvingTypeTitle().isEmpty()) {
                    assignmentContent = assignmentContent + "<br/><br/>طريقة تسليم الواجب :  </b><font  color=\"#0f7eac\"> "
                                    + assignment.getSolvingTypeTitle() + "  </font>";
                }

                if (assignment.getAssignmentTypeTitle() != null && !assignment.getAssignmentTypeTitle().isEmpty()) {
                    assignmentContent = assignmentContent + "<br/><br/>مصدر الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getAssignmentTypeTitle() + "  </font>";
                }
                if (assignment.getQuestionsNumber() != null ) {
                    assignmentContent = assignmentContent + "<br/><br/>رقم السؤال في الكتاب  :  </b><font  color=\"#0f7eac\"> " + assignment.getQuestionsNumber() + "  </font>";
                }
                if (assignment.getPageNumber() != null ) {
                    assignmentContent = assignmentContent + "<br/><br/>رقم الصفحة :  </b><font  color=\"#0f7eac\"> " + assignment.getPageNumber() + "  </font>";
                }
        String feedback = TextUtils.isEmpty(assignment.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : assignment.getFeedback();
        assignmentContent = assignmentContent + "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " + feedback + "  </font>";


        if (assignment.getDescription() != null && !assignment.getDescription().isEmpty()) {
            assignmentContent = assignmentContent + "<br/><br/>وصف الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getDescription() + "  </font>";
        }
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("معلومات الواجب")
                .setContentText(Html.fromHtml(assignmentContent).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                })
                .show();
    }

    /**
     * Left empty, so teacher exam results cause no change on this screen.
     */
    @Override
    public void showTeacherExam(TeacherExam teacherExam) {

    }

    /**
     * Mirrors showExams for assignment lists, but returns before building an adapter once the view
     * has been destroyed.
     */
    @Override
    public void showAssignments(List<Assignment> assignmentList) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getActivity());
        if (examsRecyclerView == null) return;
        if (assignmentList != null && assignmentList.size() > 0) {
            if (null != noDataView) {
                noDataView.setVisibility(View.GONE);
            }

            BindingAdapter adapter =
                    new BindingAdapter(R.layout.row_exam_list, assignmentList, examsRecyclerView);
            adapter.setItemListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            examsRecyclerView.setLayoutManager(layoutManager);
            examsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            examsRecyclerView.setAdapter(adapter);
        } else {
            if (null != noDataView) {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty, so teacher assignment results cause no change on this screen.
     */
    @Override
    public void showTeacherAssignment(TeacherAssignment teacherAssignment) {

    }

    /**
     * Routes an assignment according to its response. On success, a QUESTIONS-type assignment
     * whose solving type is not OutsideSystem opens in QuestionsAnswerFragment when it has
     * questions and shows a warning when it has none. Every other successful type opens
     * AssignmentActivity_ with the response and the published flag. For example, type QUESTIONS
     * with solving type OutsideSystem skips the in-app questions and starts AssignmentActivity_. A
     * failed status shows its message, or a generic error when the status is null.
     */
    @Override
    public void onAssignmentQuestions(GetAssignmentQuestionsRes res, Assignment assignment) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getActivity());
        if (res != null) {
            if (res.getStatus() != null && res.getStatus().isSuccess()) {
                if (res.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue() && res.getSolvingType() != Constants.AssignmentSolvingType.OutsideSystem.getValue()) {
                    if (res.getQuestions() != null && !res.getQuestions().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                        bundle.putSerializable("examQuestions", (ArrayList) res.getQuestions());
                        bundle.putString("Title", assignment.getName());
                        bundle.putSerializable("EXAM", assignment);
                        Fragment fragment = new QuestionsAnswerFragment();
                        fragment.setArguments(bundle);
                        HomeStudentActivity activity = (HomeStudentActivity) getActivity();
                        if (activity != null) {
                            TextView titleTextView = (TextView) activity.findViewById(R.id.titlebar_textview);
                            titleTextView.setText(assignment.getName());
                            activity.showFragment(fragment, "QuestionsAnswerFragment");
                        }
                    } else {
                        AppUtils.showAlert(getActivity(), "خطأ", "لا يوجد أسئلة لهذا الواجب", SweetAlertDialog.WARNING_TYPE);
                    }
                } else {
                    AssignmentActivity_.intentBuilder(this).assignment(res).published(assignment.getPublished()).start();
                }
            } else {
                AppUtils.showAlert(getActivity(), "خطأ", res.getStatus() != null ? res.getStatus().getMessage() : "خطأ", SweetAlertDialog.ERROR_TYPE);

            }
        } else {
            AppUtils.showAlert(getActivity(), "خطأ", "خطأ", SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * Used by showExam and showAssignment to dismiss the dialog directly.
     */
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Any request failure hides the loading dialog and shows the no-data view; the list keeps
     * whatever adapter it already had.
     */
    @Override
    public void onError(Throwable e) {
        LoadingDialogUtils.dismissLoadingDialog(loadingDialog, getActivity());
        if (null != noDataView) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
