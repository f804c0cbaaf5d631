/*
 * Base list screen that loads a lecture's projects into a SuperRecyclerView and handles
 * pull-to-refresh and load-more. initViews, which the subclass calls once views are bound, resets
 * paging state, finds the student id and builds the list with its adapter before sending the first
 * request. Each request is answered by a ScheduleProjectsCallback, which reads isFirstPage to
 * decide between replacing and appending items.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;
import app.api.projects.ScheduleProjectsService;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ScheduleProjectsListBase extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    LayoutInflater inflater;
    public LinearLayout mainLayout;
    public TextView titleText;
    public SuperRecyclerView recyclerView;
    List<Activity> items;
    BindingAdapter adapter;
    SessionPrefs prefs;
    /**
     * Stays -1 when the launching intent had no lecture id, and is then sent as -1.
     */
    int lectureId = -1;
    /**
     * Counts load-more requests and is reset to 1 on refresh; only isFirstPage affects how the
     * callback merges results.
     */
    int page = 1;
    boolean isFirstPage = true;
    /**
     * Set from the session only when the current user role is Student; otherwise -1 is sent.
     */
    long studentId = -1;

    public void goBack() {
        onBackPressed();
    }

    public void initViews() {

        page = 1;
        isFirstPage = true;
        prefs = new SessionPrefs(App.appContext);
        titleText.setText("أنشطة مدرسية ");
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
            studentId = prefs.getId();
        }
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        items = new ArrayList<>();
        // The adapter starts with the same empty list stored in items and inflates each row from
        // the given layout.
        adapter = new BindingAdapter(R.layout.row_schedule_project_list_new, items, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Load-more stays off until the first page arrives; the callback then turns it on.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        loadItems();
    }

    private void loadItems() {
        // Each call sends a new request with the current lectureId and studentId, and the callback
        // updates the list when it returns.
        ApiClient.getSecondaryClient().create(ScheduleProjectsService.class).getProjects(lectureId, studentId)
                .enqueue(new ScheduleProjectsCallback(this));
    }

    @Override
    public void onRefresh() {

        // Resetting to the first page makes the callback replace the list instead of appending to
        // it.
        isFirstPage = true;
        page = 1;
        recyclerView.showProgress();
        loadItems();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

        page++;
        // With isFirstPage false, the callback appends the reply and drops entries already shown.
        isFirstPage = false;
        loadItems();
    }

}
