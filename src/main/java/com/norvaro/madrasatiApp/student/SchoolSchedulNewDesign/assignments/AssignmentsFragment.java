/*
 * Shows the assignments of one lecture class for one student in a SuperRecyclerView and opens the
 * one the user picks. A subclass supplies recycler and the arguments, then calls resetState.
 * onResume sets up the list once per view through setupRecycler, which fetches the data with
 * loadAssignments only when it creates the adapter, and on each later resume it reloads through
 * onRefresh. AssignmentCallback fills the adapter from the response. ScrollTracker sums scrolling
 * into scrollY, which is replayed through pendingScroll after a resume. The
 * AssignmentQuestionsView callbacks open either a question screen or an assignment activity,
 * depending on the assignment type.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.assignments;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.assignments.AssignmentExamService;
import app.assessment.view.AssignmentQuestionsView;
import app.list.adapter.BindingAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.AppUtils;
import com.norvaro.madrasatiApp.common.Constants;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Assignment;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.AssignmentResponse;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.exam_assignment.model.GetAssignmentQuestionsRes;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.student.selfassement.fragments.QuestionsAnswerFragment;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AssignmentsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        AssignmentQuestionsView, PositionCallback {

    /**
     * Set by the subclass from its layout and cleared when its view is destroyed; the callbacks
     * check it for null before use.
     */
    public SuperRecyclerView recycler;

    /**
     * Sent in the request as a string, so the default -1 is sent as "-1" when no argument was
     * given.
     */
    public int lectureClassId = -1;

    public boolean slotStart = false;

    public long studentId = -1;
    /**
     * Tells AssignmentCallback whether to replace the adapter items (true) or append to them
     * (false).
     */
    boolean refreshing = true;

    /**
     * Holds the latest response list; setupRecycler swaps in a fresh list, which the adapter keeps
     * only when it is created there.
     */
    List<Assignment> assignments = new ArrayList<>();

    BindingAdapter adapter;
    SessionPrefs session;

    private Call<AssignmentResponse> call;

    /**
     * Net vertical scroll since the last resume: scrolls of 120 then -40 leave 80.
     */
    int scrollY = 0;

    /**
     * Carries the saved offset to ScrollByRunnable, because scrollY is zeroed before the scroll is
     * replayed.
     */
    int pendingScroll = 0;


    /**
     * Cleared by resetState when a new view is injected, so onResume sets up the recycler once per
     * view.
     */
    boolean initialized;

    private void setupRecycler()
    {
        // The adapter outlives the view, so a recreated view gets the existing adapter and its
        // items back instead of a new fetch.
        boolean firstLoad = adapter == null;

        recycler.getRecyclerView().setHasFixedSize(true);
        // linear layout manager
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recycler.getRecyclerView().setLayoutManager(llm);

        assignments = new ArrayList<>();

        if(firstLoad) {
            adapter = new BindingAdapter(R.layout.row_schedule_teacher_exam_assignment_new, assignments, recycler.getRecyclerView());
            adapter.setActionListener(this);
        }
        recycler.setAdapter(adapter);
        recycler.setRefreshListener(this);
        recycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Feeds scrollY, which onResume uses to restore the scroll position.
        recycler.getRecyclerView().addOnScrollListener(new ScrollTracker(this));
        if(firstLoad) {
            recycler.showProgress();
            loadAssignments();
        }
    }

    private void loadAssignments() {
        // Each load overwrites call; the ids are turned into strings by concatenation.
        call = ApiClient.getSecondaryClient()
                .create(AssignmentExamService.class)
                .getAssignments(lectureClassId + "", studentId + "");
        call.enqueue(new AssignmentCallback(this));
    }

    public void resetState()
    {
        // refreshing is forced on only before the first adapter exists, so the first response
        // replaces the items rather than appending to them.
        if(adapter == null)
            refreshing = true;
        session = new SessionPrefs(App.appContext);
        initialized = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // first becomes false only on the resume that sets up the view; every later resume with a
        // view reloads the list.
        boolean first = true;
        if(recycler != null && !initialized) {
            initialized = true;
            setupRecycler();
            first = false;
        }
        if(recycler != null) {
            if(scrollY != 0)
            {
                pendingScroll = scrollY;
                scrollY = 0;
                // Posting on a Handler runs the scroll after onResume has returned.
                new Handler().postDelayed(new ScrollByRunnable(this), 1);
            }
            if(first)
                onRefresh();
        }
    }

    @Override
    public void onRefresh()
    {
        // Set before loading so the callback replaces the items instead of appending to them.
        refreshing = true;
        recycler.showProgress();
        loadAssignments();
    }

    /**
     * The assignment rows report no action positions, so there is nothing to do here.
     */
    @Override
    public void onPosition(int position)
    {
    }

    @Override
    public void onError(Throwable e)
    {
        AppUtils.showAlert(getActivity(), "خطأ", "حدث خطأ اثناء فتح الواجب", SweetAlertDialog.WARNING_TYPE);
        // After the alert, the current activity's progress indicator is dismissed.
        App.getCurrentActivity().dismissProgress();
    }

    @Override
    public void onAssignmentQuestions(GetAssignmentQuestionsRes response,
            com.norvaro.madrasatiApp.student.exam_assignment.model.Assignment assignment)
    {
        App.getCurrentActivity().dismissProgress();
        // A null response is treated as a server error.
        if (response == null) {
            AppUtils.showAlert(getActivity(), "خطأ", "خطأ من الخادم", SweetAlertDialog.ERROR_TYPE);
            return;
        }

        // A status that is present and unsuccessful shows the server's message; a missing status
        // falls through to the type check.
        if (response.getStatus() != null && !response.getStatus().isSuccess()) {

            AppUtils.showAlert(getActivity(), "خطأ", response.getStatus().getMessage() ,SweetAlertDialog.ERROR_TYPE);
            return;
        } else if (response.getAssignmentType() == Constants.AssignmentType.QUESTIONS.getValue()) {
            // A question-type assignment with questions opens QuestionsAnswerFragment, passing the
            // questions, the name and the assignment; a null or empty question list shows a
            // warning instead.
            if (response.getQuestions() != null &&
                    !response.getQuestions().isEmpty()) {
                Bundle args = new Bundle();
                args.putInt("questionsType", Constants.QuestionsType.HOME_WORK.getValue());
                args.putSerializable("examQuestions", (ArrayList) response.getQuestions());
                args.putString("Title", assignment.getName());
                args.putSerializable("EXAM", assignment);
                Fragment questionFragment = new QuestionsAnswerFragment();
                questionFragment.setArguments(args);
                // The fragment opens only when the host is HomeStudentActivity or
                // TeacherHomeActivity; under any other host nothing is shown.
                if (getActivity() instanceof HomeStudentActivity) {
                    ((HomeStudentActivity) getActivity()).showFragment(questionFragment, "questionsAnswerFragment");
                }

                if (getActivity() instanceof TeacherHomeActivity) {
                    ((TeacherHomeActivity) getActivity()).showFragment(questionFragment, "questionsAnswerFragment");
                }

            } else {
                AppUtils.showAlert(getActivity(), "خطأ", "لا يوجد أسئلة لهذا الإمتحان", SweetAlertDialog.WARNING_TYPE);
            }
        } else {
            // Any other assignment type opens AssignmentActivity_ with the whole response and the
            // assignment's published flag.
            AssignmentActivity_
                    .intentBuilder(this)
                    .assignment(response)
                    .published( assignment.getPublished())
                    .start();
        }

    }
}
