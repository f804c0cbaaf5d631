/*
 * Shows a pull-to-refresh list of exams for the subject and class given as extras, and opens an
 * exam's questions when they arrive. initViews runs after view binding, creates the loading
 * dialog, sets the title and session prefs, then builds the list, which sends the first request.
 * ExamCallback writes the results into exams and adapter and reads isAtTop to decide between
 * replacing and appending. onExamAssign shows the questions in a fragment over the hidden list
 * container, and onBackPressed brings the container back.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.assignments.AssignmentExamService;
import app.assessment.view.ExamAssignView;
import app.list.adapter.BindingAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Exam;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.ExamResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.model.ParentExamAssign;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.student.selfassement.model.QuestionsAnswerModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@EActivity(R.layout.activity_schedule_teacher_exam_assignment)

public class ExamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, ExamAssignView {


    LayoutInflater inflater;

    @ViewById
    public TextView titleView;

    @ViewById
    public SuperRecyclerView recyclerView;

    @ViewById
    LinearLayout containerLayout;

    @ViewById
    RelativeLayout loadingLayout;

    /**
     * Created in initViews; onError and onExamAssign dismiss it before showing their result.
     */
    public LoadingDialog loadingDialog;

    private Call<ExamResponse> examsCall;

    BindingAdapter adapter;

    SessionPrefs sessionPrefs;

    /**
     * Here subjectId is a long, whereas AssignmentActivity uses an int; both ids are sent as
     * decimal text.
     */
    @Extra
    public long subjectId = -1;

    @Extra
    public long classId = -1;

    @Extra
    public boolean hasLoaded =false;

    String filter = "";
    /**
     * ExamCallback reads this flag: true makes the response replace the adapter's items, and false
     * appends them.
     */
    boolean isAtTop = true;

    /**
     * ExamCallback assigns each successful response list to this field, so after the first load it
     * is no longer the list the adapter was built with.
     */
    List<Exam> exams = new ArrayList<>();

    /**
     * Only delegates; it is called once from initViews after the views are bound.
     */
    private void setup() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        exams = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_schedule_teacher_exam_assignment, exams, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Threshold 1. ExamCallback passes null here on every response, which replaces this
        // listener once a load returns.
        recyclerView.setupMoreListener(this, 1);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        loadExams();

    }

    private void loadExams() {
        // Ids become decimal text: subjectId 12 and classId -1 (extra absent) are sent as "12" and
        // "-1".
        examsCall = ApiClient.getSecondaryClient().create(AssignmentExamService.class).getExams(""+subjectId, "" + classId);
        examsCall.enqueue(new ExamCallback(this));
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the container hidden by onExamAssign is shown
        // again. With one back-stack entry left the screen finishes; otherwise the top entry is
        // popped.
        super.onBackPressed();

        containerLayout.setVisibility(View.VISIBLE);

        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            getSupportFragmentManager().popBackStack();

    }
    @AfterViews
    public void initViews() {
        loadingDialog = LoadingDialog.create(this);
        titleView.setText("الاختبارات");
        sessionPrefs = new SessionPrefs(App.appContext);
        // List setup comes last because it sends the first request.
        setup();
    }

    @Click(R.id.backLayout)
    public void goBack() {
        // Shares the system back path, so the fragment and container rules in onBackPressed apply
        // here too.
        onBackPressed();
    }


    @Override
    public void onRefresh() {
        isAtTop = true;
        recyclerView.showProgress();
        // Marks the next response as a fresh start so that ExamCallback replaces the items instead
        // of appending them.
        loadExams();
    }

    @Override
    public void onMoreAsked(int firstVisibleitem, int visibleItemsCount, int totalItems) {
        // Only the flag changes; no request is sent from here.
        isAtTop = false;
    }

    @Override
    public void onError(Throwable ex){
        // The base-package AppUtils dismisses the dialog, and the imported AppUtils shows the
        // alert.
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(loadingDialog, this);
        AppUtils.showAlert(this, "خطأ", "حدث خطأ اثناء فتح الامتحان", SweetAlertDialog.WARNING_TYPE);
    }

    @Override
    public void onExamAssign(String message , List<QuestionsAnswerModel.LmsQuestion> questions, ParentExamAssign examAssign){
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(loadingDialog, this);

        // Only a non-null, non-empty question list opens the fragment; anything else shows the
        // warning below.
        if (questions != null && !questions.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putInt("questionsType", Constants.QuestionsType.EXAM.getValue());
            bundle.putSerializable("examQuestions", (ArrayList) questions);
            bundle.putString("Title", examAssign.getName());
            bundle.putSerializable("EXAM", examAssign);
            // The cast requires examAssign to be the exam_assignment Exam subtype, and the
            // duration is passed as text under Duration, a key AssignmentActivity does not set.
            bundle.putString("Duration", String.valueOf(((com.norvaro.madrasatiApp.student.exam_assignment.model.Exam) examAssign).getNewDuration()));

            // Hiding the list container shows the fragment placed in content_frame; onBackPressed
            // reverses this.
            containerLayout.setVisibility(View.GONE);
            Fragment f = new QuestionsAnswerFragment();
            f.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, f, "questionsAnswerFragment");
            // The back-stack entry lets back remove the fragment and return to the list.
            transaction.addToBackStack(null);
            transaction.commit();
        }
        else
        {
            // The caller's message is preferred; a null or empty message falls back to the fixed
            // text.
            AppUtils.showAlert(this, "خطأ", TextUtils.isEmpty(message) ? "لا يوجد أسئلة لهذا الإمتحان" : message, SweetAlertDialog.WARNING_TYPE);

        }
    }
}
