/*
 * Shows a pull-to-refresh list of assignments for the subject and class passed as extras, and
 * opens an assignment once its questions arrive. After the views are bound, initViews prepares the
 * loading dialog, title and session prefs, then builds the list, whose setup ends by sending the
 * first request; refresh sends it again. The list response goes to AssignmentListCallback, while
 * onAssignmentQuestions and onError receive the result of opening one assignment. A question-type
 * assignment is shown as a fragment over the hidden list container, which back handling makes
 * visible again; any other type starts a separate screen.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.os.Bundle;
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
import app.assessment.view.AssignmentQuestionsView;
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
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Assignment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.AssignmentResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The same layout is used by ExamActivity and StudentsExamAssignmentActivity; all three bind
 * titleView, recyclerView and loadingLayout from it and take clicks on backLayout.
 */
@EActivity(R.layout.activity_schedule_teacher_exam_assignment)

public class AssignmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, AssignmentQuestionsView {


    @ViewById
    public TextView titleView;

    @ViewById
    public SuperRecyclerView recyclerView;

    @ViewById
    LinearLayout containerLayout;

    @ViewById
    TextView emptyView;

    @ViewById
    RelativeLayout loadingLayout;

    /**
     * Created in initViews; onError and onAssignmentQuestions both dismiss it before they show
     * anything else.
     */
    public LoadingDialog loadingDialog;

    @Extra
    public int subjectId = -1;

    @Extra
    public boolean hasLoaded =false;

    @Extra
    public long classId = -1;

    /**
     * Holds the latest list request; each call to loadAssignments replaces it.
     */
    private Call<AssignmentResponse> assignmentsCall;

    BindingAdapter adapter;

    SessionPrefs sessionPrefs;

    LayoutInflater inflater;

    String filter = "";
    /**
     * Set to true on refresh and to false when the list asks for more items.
     */
    boolean isAtTop = true;

    /**
     * setupRecyclerView replaces this with a fresh list before the adapter is built around it.
     */
    List<Assignment> assignments = new ArrayList<>();

    /**
     * Needs the bound views because it uses recyclerView, so it is called only from initViews, and
     * it ends by sending the first request.
     */
    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        assignments = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_schedule_teacher_exam_assignment, assignments, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Registers this activity for more-item requests with a threshold of 1; onMoreAsked
        // changes only isAtTop.
        recyclerView.setupMoreListener(this, 1);


        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        loadAssignments();

    }

    private void loadAssignments() {
        // Both ids go to the server as decimal text, so an absent extra sends its default:
        // subjectId -1 and classId 7 become "-1" and "7".
        assignmentsCall = ApiClient.getSecondaryClient().create(AssignmentExamService.class).getAssignments(""+subjectId, "" + classId);
        // The request runs asynchronously, and AssignmentListCallback gets the result together
        // with a reference to this activity.
        assignmentsCall.enqueue(new AssignmentListCallback(this));
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first. containerLayout is then shown again because
        // opening a question fragment hid it. With one back-stack entry left the screen closes;
        // otherwise the top entry is popped.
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

        titleView.setText("الواجبات");

        sessionPrefs = new SessionPrefs(App.appContext);
        // List setup comes last because it sends the first request, which needs the loading dialog
        // and prefs to exist already.
        setupRecyclerView();
    }

    @Click(R.id.backLayout)
    public void goBack() {
        // Uses the same path as the system back key, so the fragment and container rules in
        // onBackPressed apply here too.
        onBackPressed();
    }


    @Override
    public void onRefresh() {
        // Marks the next load as a fresh start from the top, then shows progress and reloads.
        isAtTop = true;
        recyclerView.showProgress();
        loadAssignments();
    }

    @Override
    public void onMoreAsked(int firstVisibleitem, int visibleItemsCount, int totalItems) {
        // Only the flag changes here; no request is sent.
        isAtTop = false;
    }


    @Override
    public void onError(Throwable error) {
        // Two AppUtils classes are used: the fully qualified one from the base package dismisses
        // the dialog, and the imported one shows the alert.
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(loadingDialog, this);
        AppUtils.showAlert(this, "خطأ", "حدث خطأ اثناء فتح الامتحان", SweetAlertDialog.WARNING_TYPE);
    }

    @Override
    public void onAssignmentQuestions(GetAssignmentQuestionsRes questions, com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment assignment) {
        com.norvaro.madrasatiApp.common.base.AppUtils.dismissLoadingDialog(loadingDialog, this);

        // A null response is treated as a server error and stops here.
        if(questions == null)
        {
            AppUtils.showAlert(this, "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // A missing status passes through; only a status that is present and not successful shows
        // the server message and stops.
        if(questions.getStatus() != null && !questions.getStatus().isSuccess())
        {
            AppUtils.showAlert(this, "خطأ", questions.getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // Question-type assignments open inside this screen; every other type is handed to a
        // separate activity below.
        if(questions.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue())
        {
            if(questions.getQuestions() != null && !questions.getQuestions().isEmpty())
            {
                Bundle bundle = new Bundle();
                bundle.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                // The raw cast requires the returned question list to be an ArrayList at runtime.
                // These four keys are the fragment's arguments; ExamActivity passes the same keys
                // and adds Duration.
                bundle.putSerializable("examQuestions", (ArrayList) questions.getQuestions());
                bundle.putString("Title", assignment.getName());
                bundle.putSerializable("EXAM", assignment);
                // The list container is hidden so the fragment in content_frame is what shows;
                // onBackPressed makes it visible again.
                containerLayout.setVisibility(View.GONE);
                Fragment f = new QuestionsAnswerFragment();
                f.setArguments(bundle);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, f, "questionsAnswerFragment");
                // Adding the replace to the back stack lets back undo it and return to the list.
                transaction.addToBackStack(null);
                transaction.commit();
            }
            else
            {
                // A question-type assignment with a null or empty question list shows a warning
                // and leaves the list in place.
                AppUtils.showAlert(this, "خطأ", "لا يوجد أسئلة لهذا الإمتحان", SweetAlertDialog.WARNING_TYPE);

            }
        }
        else
        {
            // The fully qualified name is needed because that activity has the same simple name as
            // this one. It gets the whole questions response and the assignment's published value.
            com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_.intentBuilder(this)
                    .assignment(questions).published(assignment.getPublished()).start();
        }
    }
}
