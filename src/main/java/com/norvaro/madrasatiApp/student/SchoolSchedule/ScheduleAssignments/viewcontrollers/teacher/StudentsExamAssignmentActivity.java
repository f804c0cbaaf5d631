/*
 * Lists the students of one exam or assignment, chosen by examId, with pull-to-refresh. isExam
 * picks which endpoint is called; the request is sent with an empty filter map and
 * StudentsCallback fills adapter and students from the response. CommentCallback casts its context
 * to this activity and calls onRefresh after a comment is saved, which reloads the list. onDestroy
 * cancels the pending request so its callback skips UI work.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.assignments.AssignmentExamService;
import app.list.adapter.BindingAdapter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.StudentsResponse;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TStudents;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

@EActivity(R.layout.activity_schedule_teacher_exam_assignment)

public class StudentsExamAssignmentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{


    @ViewById
    public TextView titleView;

    @ViewById
    public SuperRecyclerView recyclerView;


    @ViewById
    RelativeLayout loadingLayout;


    private Call<StudentsResponse> studentsCall;

    BindingAdapter adapter;

    SessionPrefs sessionPrefs;

    @Extra
    public long examId ;

    @Extra
    public long groupId ;

    @Extra
    public boolean isExam = true;

    boolean hasLoaded = true;

    boolean isAtTop = true;

    List<TStudents> students = new ArrayList<>();

    private void setup() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // The adapter starts with the students list created when the field is initialized;
        // StudentsCallback later replaces it through setItems.
        adapter = new BindingAdapter(R.layout.row_schedule_students_exam_assignment, students, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        loadStudents();

    }

    private void loadStudents() {
        AssignmentExamService service = ApiClient.getSecondaryClient().create(AssignmentExamService.class);
        // Progress is shown here, so both the first load and each refresh display it.
        recyclerView.showProgress();
        // No filters are added, so the request is always sent with an empty map.
        HashMap<String, String> filters = new HashMap<>();
        // isExam defaults to true, so without the extra the exam endpoint is used; false calls the
        // assignment endpoint with the same id.
        if(isExam)
            studentsCall = service.getExamStudents(examId, filters);
        else
            studentsCall = service.getStudentsInAssignment(examId, filters);

        studentsCall.enqueue(new StudentsCallback(this));
    }


    @AfterViews
    public void initViews() {

        // Runs after view binding because setup uses recyclerView and sends the first request.
        sessionPrefs = new SessionPrefs(App.appContext);
        setup();
    }



    @Click(R.id.backLayout)
    public void goBack() {
        // This screen has no fragments, so back simply closes it.
        finish();
    }


    @Override
    public void onRefresh() {
        // Resets to replace mode before reloading; CommentCallback also calls this to refresh the
        // list after saving.
        isAtTop = true;
        loadStudents();
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes StudentsCallback's onFailure see a cancelled call and leave the closing
        // screen's views alone.
        if (studentsCall != null)
            studentsCall.cancel();
        super.onDestroy();
    }

}
