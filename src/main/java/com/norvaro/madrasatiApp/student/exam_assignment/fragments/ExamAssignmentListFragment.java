/*
 * Shows a paged list of exams or assignments for one subject and reacts to list items. onResume
 * builds the SuperRecyclerView once, choosing the row layout by user role and questionsType.
 * onRefresh and onMoreAsked reset or advance pageNumber and isFirstPage, then pick one of three
 * fetchers: teacher exams, teacher assignments, or student/parent exams and homework through
 * ApiRepository. Results come back through the view interfaces: showAssignments and showExams fill
 * the adapter, showExam and showAssignment build a details dialog, and onExamAssign and
 * onAssignmentQuestions open the question screen or the assignment activity. initState creates
 * session and progressDialog, which the fetchers and dialogs read.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.AlertUtils;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.DateFormatter;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Exam;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ExamsReq;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teacherassignment.model.TeacherAssignment;
import com.norvaro.madrasatiApp.teacher.teacherexam.model.TeacherExam;

import app.list.adapter.BindingAdapter;
import app.ui.examassignments.AssignmentsView;
import app.ui.examassignments.ExamsView;
import app.assessment.view.AssignmentQuestionsView;
import app.assessment.view.ExamAssignView;

import api.teacher.assignment.TeacherAssignmentApi;
import api.teacher.school.SchoolApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamAssignmentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, ExamsView, ExamAssignView, AssignmentsView, AssignmentQuestionsView {

    protected SuperRecyclerView recyclerView;
    /**
     * When non-zero at resume, this is moved into currentPage and cleared, and a
     * ScrollByOffsetRunnable is posted.
     */
    int     pendingPage = 0;
    int     currentPage = 0;
    /**
     * Guards the one-time setupRecyclerView call in onResume; initState clears it so the next
     * resume runs setup again.
     */
    boolean listInitialized;
    SessionPrefs session;
    /**
     * One-based page sent with the requests: onRefresh sets it to 1 and onMoreAsked adds 1.
     */
    int pageNumber = 1;
    /**
     * Read by showAssignments to choose between replacing the rows (first page) and appending
     * them.
     */
    boolean isFirstPage = true;
    /**
     * Whether this is null decides if setupRecyclerView builds a new adapter and loads the first
     * page.
     */
    BindingAdapter adapter;
    List items;
    public int     subjectId;
    LoadingDialog progressDialog;
    /**
     * In fetchExams it is always sent as the type for homework, but for exams only when it is not
     * FinalExam.
     */
    int        examType;
    /**
     * Compared with Constants.QuestionsType: EXAM picks the exam fetchers and row layout, any
     * other value picks the assignment ones for teachers.
     */
    int        questionsType;
    /**
     * Sent as searchByStatus in both teacher requests.
     */
    String     searchStatus;
    List<TeacherExam> teacherExams;
    List<TeacherAssignment> teacherAssignments;


    /**
     * Used by showExam and showAssignment to close the loading dialog before showing details.
     */
    public LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // a fresh setup already loads the first page, so only reload otherwise
        boolean notInit = true;
        // When an adapter already existed, setupRecyclerView only reattaches it without fetching,
        // and notInit is false, so nothing is loaded on this resume.
        if(recyclerView != null && !listInitialized) {
            listInitialized = true;
            setupRecyclerView();
            notInit = false;
        }

        if(recyclerView != null) {

            if(pendingPage != 0) {
                currentPage = pendingPage;
                pendingPage = 0;

                // Posting with a 1 ms delay runs the runnable on a later turn of the current
                // thread's message loop, after the pending layout work.
                new Handler().postDelayed(new ScrollByOffsetRunnable(this), 1);
            }

            if(notInit) {
                // Any resume after the first setup reloads from page 1.
                onRefresh();
            }
        }

    }

    /**
     * Creates the loading dialog only once, resets paging only while no adapter exists, always
     * makes a new SessionPrefs, and clears listInitialized so the next onResume redoes the list
     * setup.
     */
    protected void initState() {
        if(progressDialog == null) {
            progressDialog = LoadingDialog.create(getActivity());
        }
        if(adapter == null) {
            pageNumber = 1;
            isFirstPage = true;
        }
        session = new SessionPrefs(getActivity());
        listInitialized= false;
    }

    @Override
    public void onRefresh() {
        if(recyclerView == null) return;

        //set first page
        pageNumber = 1;
        isFirstPage = true;
        // The spinner stays up until a show or error callback hides it.
        recyclerView.showProgress();

        // Teachers get exams or assignments by questionsType; every other role goes to fetchExams,
        // which branches on questionsType itself.
        if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()){
            if(questionsType == Constants.QuestionsType.EXAM.getValue()){
                fetchTeacherExams();
            } else {
                fetchAssignments();
            }
        } else {
            fetchExams();
        }
    }

    /**
     * Reads session without a null check, so initState must have run first.
     */
    private void fetchExams() {
        if(recyclerView== null) return;
        ExamsReq examsReq = new ExamsReq();

        try {
            // Parent accounts ask with the child's school and user id. A school id that is not a
            // number sends -1 instead of aborting the request.
            examsReq.setSchoolId(Integer.parseInt(session.isParent() ? session.getChildSchoolId() : session.getSchoolId()));
        } catch (NumberFormatException ex) {
            examsReq.setSchoolId(-1);
        }
        examsReq.setUId(session.isParent() ? session.getChildUserId() : session.getId());
        examsReq.setPageNumber(pageNumber);
        examsReq.setSubjectId(subjectId);

        if(questionsType == Constants.QuestionsType.EXAM.getValue()){
            if(examType != Constants.ExamType.FinalExam.getValue()) {
                examsReq.setType(examType);
            }
            // For FinalExam the type is left unset, so the request carries whatever default
            // ExamsReq holds. The result comes back through one of the ExamsView callbacks on this
            // fragment.
            ApiRepository.getInstance().submitExamDrafts((ExamsView) this, examsReq);
        } else if(questionsType == Constants.QuestionsType.HOME_WORK.getValue()){
            examsReq.setType(examType);
            ApiRepository.getInstance().submitExamList((AssignmentsView) this, examsReq);
        }

    }

    /**
     * Asks for 20 rows per page. Each value except subjectId is sent as a string, and pageNumber
     * is also passed as its own call argument.
     */
    private void fetchAssignments() {
        if(recyclerView== null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PageSize", "20");
        jsonObject.addProperty("PageNumber", pageNumber + "");
        jsonObject.addProperty("searchByStatus", searchStatus);
        jsonObject.addProperty("Status", 2 + "");
        jsonObject.addProperty("subjectId", subjectId);
        if(session != null)
            jsonObject.addProperty("SchoolId", session.getSchoolId() + "");


        RequestBody requestBody ;
        try {
            // The Gson object is serialised, parsed by org.json and serialised again. A
            // JSONException there hides the spinner, shows the empty view and a message, and skips
            // the request.
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    (new JSONObject(new Gson().toJson(jsonObject))).toString());
        } catch (JSONException er) {
            recyclerView.hideProgress();
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }
        // Uses the secondary client; the callback gets this fragment to deliver the result.
        ApiClient.getSecondaryClient().create(TeacherAssignmentApi.class)
                .getTeacherAssignments(pageNumber, requestBody)
                .enqueue(new TeacherAssignmentCallback(this));
    }


    /**
     * The body carries no page fields, so a request from onMoreAsked sends the same body as page
     * one. Reads session without a null check, so initState must have run.
     */
    private void fetchTeacherExams() {
        if(recyclerView== null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SchoolId", session.getSchoolId());
        jsonObject.addProperty("searchByStatus", searchStatus);
        jsonObject.addProperty("subjectId", subjectId);
        jsonObject.addProperty("status", 2 + "");

        RequestBody requestBody;
        try {
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    (new JSONObject(new Gson().toJson(jsonObject))).toString());
        } catch (JSONException er) {
            recyclerView.hideProgress();
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }

        ApiClient.getSecondaryClient().create(SchoolApi.class)
                .getTeacherExams(requestBody)
                .enqueue(new TeacherExamCallback(this));

    }

    private void setupRecyclerView() {


        // Taken before the null check, so it reflects whether an adapter existed when setup began.
        boolean isInit  = (adapter == null);
        if(recyclerView == null) return;

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // Only a newly created adapter is built on this list.
        items = new ArrayList();

        if(isInit) {
            // Non-teachers always use the plain exam row; teachers get the exam or assignment row
            // by questionsType.
            int layout = R.layout.row_exam_list;
            if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()){
                layout = (questionsType == Constants.QuestionsType.EXAM.getValue()) ? R.layout.row_teacher_exam_list : R.layout.row_teacher_assignment_list;
            }
            adapter = new BindingAdapter(layout, items, recyclerView.getRecyclerView());
        }


        // Item events are delivered to this fragment.
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        // Load-more stays off here; showAssignments turns it on once a first page arrives.
        recyclerView.setupMoreListener(null,1);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.setupMoreListener(null,1);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollOffsetListener(this));

        // Only a brand new adapter triggers the first fetch, with the same role dispatch as
        // onRefresh.
        if(isInit) {
            recyclerView.showProgress();
            if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()){
                if(questionsType == Constants.QuestionsType.EXAM.getValue()){
                    fetchTeacherExams();
                } else {
                    fetchAssignments();
                }
            } else {
                fetchExams();
            }
        }
    }

    @Override
    public void onMoreAsked( int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if(recyclerView == null) return;

        pageNumber++;
        isFirstPage = false;

        if(App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()){
            if(questionsType == Constants.QuestionsType.EXAM.getValue()){
                fetchTeacherExams();
            } else {
                fetchAssignments();
            }
        } else {
            fetchExams();
        }
    }


    @Override
    public void onError(Throwable throwable) {
        if(recyclerView == null) return;

        App.showMessage("حدث خطأ .. تأكد من اتصالك بالشبكة");
        recyclerView.hideProgress();
        if(adapter.getItems().isEmpty())
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }


    @Override
    public void showTeacherAssignment(TeacherAssignment teacherAssignment) {
    }

    @Override
    public void showAssignments(List<Assignment> assignments) {
        if(assignments == null)
            assignments = new ArrayList<>();

        if(recyclerView == null) return;
        if(adapter == null) return;

        // The first page replaces the rows and turns on loading more; later pages are appended,
        // and an empty page ends paging.
        if(isFirstPage) {
            adapter.setItems(assignments);
            recyclerView.setAdapter(adapter);
            recyclerView.setupMoreListener(this,1);
        } else {
            adapter.addItems(assignments);
        }
        if(assignments.isEmpty())
            recyclerView.setupMoreListener(null,1);

        recyclerView.hideProgress();
        if(adapter.getItems().isEmpty())
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showExams(List<Exam> exams) {
        if(exams == null)
            exams = new ArrayList<>();
        if(recyclerView == null) return;
        if(adapter == null) return;

        adapter.setItems(exams);
        recyclerView.setAdapter(adapter);

        recyclerView.hideProgress();
        if(adapter.getItems().isEmpty())
            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }


    @Override
    public void showTeacherExam(TeacherExam teacherExam) {
    }

    @Override
    public void showExam(Exam exam) {
        AppUtils.dismissLoadingDialog(getProgressDialog(), getActivity());

        if(exam == null) return;
        String content = "اسم الاختبار :  <font  color=\"#0f7eac\"> " +exam.getName() + "  </font>";
        // The total grade is formatted with one decimal place under an Arabic locale.
        content += "<br/><br/>درجة الاختبار :  </b><font  color=\"#0f7eac\"> " +String.format(new Locale("ar"), "%.1f" ,Double.valueOf(exam.getTotalGrade()) ) + "  </font>";
        content += "<br/><br/>نوع الاختبار :  </b><font  color=\"#0f7eac\"> " +Constants.ExamCategory.getName(exam.getExamCategory()) + "  </font>";
        content += "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " +(TextUtils.isEmpty(exam.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : exam.getFeedback()) + "  </font>";

        // Source, teacher name, dates and description are added only when non-empty.
        if(exam.getExamQuestionSource() != null && !exam.getExamQuestionSource().isEmpty())
            content += "<br/><br/>مصدر الاختبار :  </b><font  color=\"#0f7eac\"> " +exam.getExamQuestionSource() + "  </font>";
        if(exam.getTeacherFullName() != null && !exam.getTeacherFullName().isEmpty())
            content += "<br/><br/>اسم المعلم :  </b><font  color=\"#0f7eac\"> " + exam.getTeacherFullName() + "  </font>";

        if(exam.getStartTime() != null && !exam.getStartTime().isEmpty()) {
            // The formatter is set up with pattern, locale and Arabic digits right before each
            // use.
            DateFormatter df = DateFormatter.getInstance();
            df.setPattern("yyyy-MM-dd hh:mm a");
            df.setLocale(new Locale("ar"));
            df.setArabicDigits(true);
            content += "<br/><br/>تاريخ بداية الاختبار :  </b><font  color=\"#0f7eac\"> " + df.format(exam.getStartTime()) + "  </font>";
        }

        if(exam.getEndTime() != null && !exam.getEndTime().isEmpty()) {
            DateFormatter df = DateFormatter.getInstance();
            df.setPattern("yyyy-MM-dd hh:mm a");
            df.setLocale(new Locale("ar"));
            df.setArabicDigits(true);
            content += "<br/><br/>تاريخ نهاية الاختبار :  </b><font  color=\"#0f7eac\"> " + df.format(exam.getEndTime()) + "  </font>";
        }


        content += "<br/><br/>مدة الاختبار بالدقائق :  </b><font  color=\"#0f7eac\"> " +exam.getDuration() + "  </font>";
        content += "<br/><br/>عدد الأسئلة :  </b><font  color=\"#0f7eac\"> " +String.format(new Locale("ar"), "%d" ,Integer.valueOf(exam.getQuestionsCount()) ) + "  </font>";

        if(exam.getDescription() != null && !exam.getDescription().isEmpty())
            content += "<br/><br/>وصف الاختبار :  </b><font  color=\"#0f7eac\"> " + exam.getDescription() + "  </font>";


        // The dialog gets plain text: toString on the parsed HTML drops the styling spans, leaving
        // only the line breaks. It has only a confirm button, whose listener receives this
        // fragment.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("تفاصيل الاختبار")
                .setContentText(Html.fromHtml(content).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new DismissSweetClickListener(this) )
                .show();
    }


    @Override
    public void showAssignment(Assignment assignment) {
        AppUtils.dismissLoadingDialog(getProgressDialog(), getActivity());

        if(assignment == null) return;

        String content = "اسم الواجب :  <font  color=\"#0f7eac\"> " +assignment.getName() + "  </font>";
        if(assignment.getSolvingTypeTitle() != null && !assignment.getSolvingTypeTitle().isEmpty())
            content += "<br/><br/>طريقة تسليم الواجب :  </b><font  color=\"#0f7eac\"> " +assignment.getSolvingTypeTitle() + "  </font>";
        if(assignment.getAssignmentTypeTitle() != null && !assignment.getAssignmentTypeTitle().isEmpty())
            content += "<br/><br/>مصدر الواجب :  </b><font  color=\"#0f7eac\"> " +assignment.getAssignmentTypeTitle() + "  </font>";
        if(assignment.getQuestionsNumber() != null)
            content += "<br/><br/>رقم السؤال في الكتاب  :  </b><font  color=\"#0f7eac\"> " +String.format(new Locale("ar"), "%d" ,assignment.getQuestionsNumber() ) + "  </font>";
        if(assignment.getPageNumber() != null)
            content += "<br/><br/>رقم الصفحة :  </b><font  color=\"#0f7eac\"> " +String.format(new Locale("ar"), "%d" ,assignment.getPageNumber() ) + "  </font>";
        content += "<br/><br/>ملاحظات المعلم :  </b><font  color=\"#0f7eac\"> " +(TextUtils.isEmpty(assignment.getFeedback()) ? getContext().getResources().getString(R.string.no_feedback) : assignment.getFeedback()) + "  </font>";
        if(assignment.getDescription() != null && !assignment.getDescription().isEmpty())
            content += "<br/><br/>وصف الواجب :  </b><font  color=\"#0f7eac\"> " + assignment.getDescription() + "  </font>";


        // As in showExam, the HTML is reduced to plain text, and confirm is the only button.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("معلومات الواجب")
                .setContentText(Html.fromHtml(content).toString())
                .setConfirmText("موافق")
                .showCancelButton(false)
                .setConfirmClickListener(new DismissSweetClickListener2(this) )
                .show();
    }


    @Override
    public void onExamAssign(String error, List<QuestionsAnswerModel.LmsQuestion> lmsQuestions, ParentExamAssign examDraft) {
        AppUtils.dismissLoadingDialog(progressDialog, getActivity());

        if(lmsQuestions == null || lmsQuestions.isEmpty()) {
            AlertUtils.showAlert(getActivity(), "خطأ", TextUtils.isEmpty(error) ? "لا يوجد أسئلة لهذا الإمتحان" : error, SweetAlertDialog.WARNING_TYPE);
        } else  {
            Bundle data  = new Bundle();
            data.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            // The cast requires the list to be an ArrayList. examDraft is read for the name, so it
            // must be non-null whenever questions are returned.
            data.putSerializable("examQuestions", (ArrayList) lmsQuestions);
            data.putString("Title", examDraft.getName());
            data.putSerializable("EXAM",examDraft);
            Fragment fragment = new QuestionsAnswerFragment();

            fragment.setArguments(data);

            // The host must be a HomeStudentActivity; if the fragment is detached, nothing is
            // opened.
            HomeStudentActivity activity = (HomeStudentActivity) getActivity();
            if(activity != null) {
                TextView title = activity.findViewById(R.id.titlebar_textview);
                title.setText(examDraft.getName());

                activity.showFragment(fragment, "QuestionsAnswerFragment");
            }
        }



    }


    @Override
    public void onAssignmentQuestions(GetAssignmentQuestionsRes getAssignmentQuestions, Assignment assignment) {
        AppUtils.dismissLoadingDialog(progressDialog, getActivity());

        if(getAssignmentQuestions== null) {
            AlertUtils.showAlert(getActivity(), "خطأ", "خطأ", SweetAlertDialog.ERROR_TYPE);
            return;
        } else if(getAssignmentQuestions.getStatus() != null && !getAssignmentQuestions.getStatus().isSuccess()) {
            AlertUtils.showAlert(getActivity(), "خطأ", getAssignmentQuestions.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            return;
        }

        // Only QUESTIONS assignments solved inside the system open QuestionsAnswerFragment; any
        // other type, or OutsideSystem solving, goes to AssignmentActivity_.
        if(getAssignmentQuestions.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()
                && getAssignmentQuestions.getSolvingType() != Constants.AssignmentSolvingType.OutsideSystem.getValue()) {

            // An empty or missing question list gives a warning instead of opening an empty
            // screen.
            if(getAssignmentQuestions.getQuestions() == null || getAssignmentQuestions.getQuestions().isEmpty()) {
                AlertUtils.showAlert(getActivity(), "خطأ", "لا يوجد أسئلة لهذا الواجب", SweetAlertDialog.WARNING_TYPE);
            } else  {
                Bundle data  = new Bundle();
                data.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                // Uses the same bundle keys as onExamAssign, with HOME_WORK as questionsType and
                // the assignment stored under EXAM.
                data.putSerializable("examQuestions", (ArrayList) getAssignmentQuestions.getQuestions());
                data.putString("Title", assignment.getName());
                data.putSerializable("EXAM", assignment);
                Fragment fragment = new QuestionsAnswerFragment();

                fragment.setArguments(data);

                HomeStudentActivity activity = (HomeStudentActivity) getActivity();
                if(activity != null) {
                    TextView title = activity.findViewById(R.id.titlebar_textview);
                    title.setText(assignment.getName());

                    activity.showFragment(fragment, "QuestionsAnswerFragment");
                }
            }

        } else {

            // Passes the whole response and the assignment's published flag to the activity.
            AssignmentActivity_.intentBuilder(this)
                    .assignment(getAssignmentQuestions)
                    .published(assignment.getPublished())
                    .start();
        }
    }


}
