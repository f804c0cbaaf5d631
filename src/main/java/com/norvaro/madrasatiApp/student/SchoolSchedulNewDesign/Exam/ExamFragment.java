/*
 * Lists the exams for one lecture class and student in a SuperRecyclerView with pull-to-refresh.
 * onResume sets the list up the first time after a view is bound and refreshes on later resumes.
 * Loads go through AssignmentExamService, and ExamResponseCallback fills the adapter.
 * ExamScrollListener adds scroll deltas to scrollY, and on resume a non-zero total is handed to
 * ExamScrollRunnable through pendingScrollY.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Exam;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.Exam;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.models.ExamResponse;

import java.util.ArrayList;
import java.util.List;

import app.api.assignments.AssignmentExamService;
import app.list.adapter.BindingAdapter;
import retrofit2.Call;

public class ExamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    SessionPrefs session;
    public SuperRecyclerView recyclerView;
    public long lectureClassId = -1;
    public boolean slotStart = false;
    public long studentId = -1;
    List<Exam> exams = new ArrayList<>();
    BindingAdapter adapter;
    /**
     * ExamResponseCallback reads this flag: true replaces the adapter's rows and false appends to
     * them.
     */
    boolean firstPage = true;
    /**
     * ExamScrollListener sums the vertical offset here, and pendingScrollY holds the value
     * ExamScrollRunnable applies.
     */
    int scrollY = 0;
    int pendingScrollY = 0;
    boolean initialized;

    private Call<ExamResponse> call_;


    private void setupRecycler() {
        // The adapter outlives the view, so it is built only once and reused by later setups.
        boolean isNew = this.adapter == null;
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(mgr);
        this.exams = new ArrayList<>();
        if (isNew)
            this.adapter = new BindingAdapter(R.layout.row_schedule_teacher_exam_assignment_new, this.exams, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new ExamScrollListener(this));
        // Only a newly built adapter triggers a load here; an existing adapter keeps its rows
        // until a refresh.
        if (isNew) {
            recyclerView.showProgress();
            loadExams();
        }
    }

    private void loadExams() {
        AssignmentExamService srv = ApiClient.getSecondaryClient()
                .create(AssignmentExamService.class);
        // Both ids are sent as strings, so a missing argument is sent as "-1".
        call_ = srv.getExams(lectureClassId + "", studentId + "");
        call_.enqueue(new ExamResponseCallback(ExamFragment.this));

    }



    /**
     * Runs on each view binding; clearing initialized makes the next onResume set up the new
     * recycler.
     */
    public void initData() {
        if (adapter == null) {
            this.firstPage = true;
        }
        session = new SessionPrefs(App.appContext);
        initialized = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean load = true;
        // setupRecycler handles the first load, so load is cleared to skip onRefresh on this
        // resume.
        if (recyclerView != null && !initialized) {
            initialized = true;
            load = false;
            setupRecycler();
        }

        // Moves the net offset into pendingScrollY and resets scrollY. For example, after
        // scrolling 300 down and 100 up, 200 is scheduled to be reapplied.
        if (recyclerView != null && scrollY != 0) {
            pendingScrollY = scrollY;
            scrollY = 0;

            // re-apply the saved scroll offset shortly after resuming
            Handler h = new Handler();
            h.postDelayed(new ExamScrollRunnable(ExamFragment.this), 1);
        }
        if (recyclerView != null && load) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Setting firstPage makes the reply replace the rows instead of appending.
        firstPage = true;
        recyclerView.showProgress();
        loadExams();
    }

}
