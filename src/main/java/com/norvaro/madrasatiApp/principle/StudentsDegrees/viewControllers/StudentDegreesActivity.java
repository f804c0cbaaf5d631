/*
 * Fetches one student's subject grades from the server and shows them as rows in a pull-to-refresh
 * list. afterViews first resets paging and reads the session, then sets the title and loading
 * dialog, initializes Fresco, and calls setupRecyclerView. setupRecyclerView binds an adapter to
 * the subjectGrades list and starts the first loadDegrees. loadDegrees posts a JSON body through
 * GradeBookReport and hands the asynchronous result to a SubjectGradesCallback that holds this
 * activity. onRefresh resets paging and posts the same request again.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.SubjectGrades;
import app.list.adapter.BindingAdapter;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists a student's subject grades. When student is set, the grades are that student's; otherwise
 * they are the session student's, or a parent's chosen child's.
 */
public class StudentDegreesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    LayoutInflater inflater;
    SessionPrefs userSession;
    List<SubjectGrades> subjectGrades;
    BindingAdapter adapter;
    int page = 1;
    boolean firstPage = true;
    LoadingDialog loadingDialog;
    StudentsDegree student;
	public TextView title;
	public SuperRecyclerView recyclerView;
	public FrameLayout progressContainer;

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(llm);
        subjectGrades = new ArrayList<>();
        // The adapter is built over the same list object held in subjectGrades, so the rows it
        // shows are whatever that list contains when the adapter is notified.
        adapter = new BindingAdapter(R.layout.row_subject_degree_record, subjectGrades, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        // Progress is shown before the first request, so the list reads as loading until the
        // response is handled.
        recyclerView.showProgress();
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // This load runs last, after the list and adapter exist, because the asynchronous response
        // may arrive at any point after this call.
        loadDegrees();
    }

    /**
     * Returns as soon as the request is queued; the response is handled only by
     * SubjectGradesCallback.
     */
    private void loadDegrees() {
        MyStudentInterface api = ApiClient.getClient().create(MyStudentInterface.class);
        JSONObject postData = new JSONObject();
        try {
            // The cast makes Java pick the put(String, Object) overload, whatever getSchoolId
            // returns.
            postData.put("SchoolId", (Object) userSession.getSchoolId());
            if(student != null){
                postData.put("UserId", student.getStudentId());
            }else{
                // For a parent session the child's user id is sent; otherwise the logged-in user's
                // own id is sent.
                postData.put("UserId", userSession.isParent() ? userSession.getChildUserId() : userSession.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        api.GradeBookReport(RequestBody.create(MediaType.parse("application/json"), postData.toString())).enqueue(new SubjectGradesCallback(this));
    }

    /**
     * userSession must be set before setupRecyclerView, because the loadDegrees call it ends with
     * reads the session. title must already be bound when this runs.
     */
    public void afterViews() {
        page = 1;
        firstPage = true;
        userSession = new SessionPrefs(App.appContext);
        title.setText("مواد الطالب");
        loadingDialog = LoadingDialog.create(this);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        setupRecyclerView();
    }

    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Paging goes back to the first page before reloading, as it does in afterViews.
        firstPage = true;
        page = 1;
        // The existing rows stay in place; only the progress view is shown while the new request
        // is pending.
        recyclerView.showProgress();
        loadDegrees();
    }
}
