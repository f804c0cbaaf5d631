/*
 * Screen that lists a teacher's activities under three status tabs and pages through them in a
 * SuperRecyclerView. afterViews creates the session and selects the Current tab. selectTab
 * highlights the tab, resets paging and rebuilds the adapter through setupList, which loads the
 * first page. loadActivities enqueues the request with ActivityListCallback2, which reads and
 * writes this screen's firstPage, activities, adapter and recyclerView fields. Refresh and
 * load-more share pageNumber and firstPage, and tab switches and refresh cancel activeCall so that
 * its reply is dropped.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TActivity;
import com.norvaro.madrasatiApp.teacher.teacherActivity.model.ActivityResponse;

import api.teacher.school.SchoolApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class TeacherActivityListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    public SuperRecyclerView recyclerView;
    public TextView title;
    TextView currentTab;
    LinearLayout currentIndicator;
    TextView scheduledTab;
    LinearLayout scheduledIndicator;
    TextView finishedTab;
    LinearLayout finishedIndicator;
    LinearLayout rootLayout;
    /**
     * Both ids are sent as text, so an unset id goes to the server as "-1".
     */
    public int subjectId = -1;
    public int projectId = -1;

    /**
     * Each status value is also the searchByStatus request value; tab matching ignores case.
     */
    public String currentStatus = "Current";
    public String scheduledStatus = "Scheduled";
    public String finishedStatus = "finished";

    public String selectedStatus = currentStatus;
    /**
     * Updated by selectTab to 0 for Current, 1 for Scheduled and -1 for finished.
     */
    int selectedTabPosition = 2;

    public LoadingDialog loadingDialog;
    /**
     * One-based page to request; onMoreAsked advances it, and every tab switch or refresh puts it
     * back to 1.
     */
    int pageNumber = 1;
    String searchInput = "";
    SessionPrefs session;
    /**
     * The latest teacher list request, kept so a tab switch or refresh can cancel it;
     * ActivityListCallback2 ignores a cancelled failure.
     */
    private Call<ActivityResponse> activeCall;
    boolean firstPage = true;
    List<TActivity> activities = new ArrayList<>();
    BindingAdapter adapter;

    /**
     * Needs session set, so afterViews must run first. All values are sent as strings, and
     * searchInput defaults to "".
     */
    private void loadActivities(int page) {
        SchoolApi schoolApi = ApiClient.getSecondaryClient().create(SchoolApi.class);
        Map params = new HashMap<>();
        params.put("PageNumber", "" + page);
        params.put("SearchInput", searchInput);
        params.put("SchoolId", session.getSchoolId());
        params.put("searchByStatus", selectedStatus);
        params.put("subjectId", subjectId + "");
        params.put("ProjectId", projectId + "");

        // Only teachers get activities from the server; other roles see an empty list
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            // Storing the call before enqueueing lets a later tab switch or refresh cancel it
            // while it runs.
            activeCall = schoolApi.getTeacherActivities(params);
            activeCall.enqueue(new ActivityListCallback2(this));
        } else {
            recyclerView.setRefreshing(false);
            recyclerView.hideProgress();
            adapter.setItems(new ArrayList());
            recyclerView.setAdapter(adapter);
            if (adapter.getItems().isEmpty())
                recyclerView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    private void reloadCurrentTab() {
        // Selects the Current tab at position 0, which resets paging and rebuilds the list; unlike
        // the tab click handlers, it cancels no call.
        selectTab(currentStatus, 0);
    }


    /**
     * A new adapter and list are made on each call, so switching tabs drops the rows of the
     * previous tab. Registering this screen as the load-more listener again undoes the null
     * listener that ActivityListCallback2 sets after an empty page.
     */
    private void setupList() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        activities = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_teacher_activity, activities, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        recyclerView.setupMoreListener(this, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        loadActivities(pageNumber);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The root layout is made visible again before the back stack is checked; with exactly one
        // entry the screen finishes, otherwise the top entry is popped.
        rootLayout.setVisibility(View.VISIBLE);

        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the Current tab reloads on resume; Scheduled and finished keep the rows they
        // already show.
        if (currentStatus.equalsIgnoreCase(selectedStatus)) {
            onRefresh();
        }
    }


    /**
     * Must run once the views are bound, since selectTab touches every tab view and loadActivities
     * needs the session set here.
     */
    public void afterViews() {
        pageNumber = 1;
        firstPage = true;
        loadingDialog = LoadingDialog.create(this);
        title.setText("الأنشطة");
        session = new SessionPrefs(App.appContext);
        reloadCurrentTab();
    }

    public void back_btn() {
        onBackPressed();
    }

    public void showCurrentTab() {
        if (activeCall != null)
            activeCall.cancel();
        selectTab(currentStatus, 0);
    }

    public void showFinishedTab() {
        if (activeCall != null)
            activeCall.cancel();
        selectTab(finishedStatus, -1);
    }

    public void showScheduledTab() {
        if (activeCall != null)
            activeCall.cancel();
        selectTab(scheduledStatus, 1);
    }

    private void selectTab(String statusText, int pos) {
        selectedStatus = statusText;
        selectedTabPosition = pos;
        currentTab.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        currentIndicator.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));

        scheduledTab.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        scheduledIndicator.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));

        finishedTab.setTextColor(getResources().getColor(R.color.tab_text_deactive));
        finishedIndicator.setBackgroundColor(getResources().getColor(R.color.tab_dash_deactive));

        // All tabs are first set inactive, then the one whose status matches, ignoring case, is
        // made active; "Finished" would still match finishedStatus.
        if (statusText.equalsIgnoreCase(currentStatus)) {
            currentTab.setTextColor(getResources().getColor(R.color.tab_text_active));
            currentIndicator.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        if (statusText.equalsIgnoreCase(scheduledStatus)) {
            scheduledTab.setTextColor(getResources().getColor(R.color.tab_text_active));
            scheduledIndicator.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        if (statusText.equalsIgnoreCase(finishedStatus)) {
            finishedTab.setTextColor(getResources().getColor(R.color.tab_text_active));
            finishedIndicator.setBackgroundColor(getResources().getColor(R.color.tab_dash_active));
        }
        // Paging restarts from the first page before setupList builds the new list and loads it.
        pageNumber = 1;
        firstPage = true;
        setupList();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and replaces the list; a page still loading is cancelled.
        if (activeCall != null)
            activeCall.cancel();
        firstPage = true;
        pageNumber = 1;
        // Re-enables load-more, which ActivityListCallback2 turns off after an empty page.
        recyclerView.setupMoreListener(this, 1);
        recyclerView.showProgress();
        loadActivities(pageNumber);
    }

    @Override
    public void onMoreAsked(final int itemsCount, final int maxLastVisiblePosition, int currentPosition) {
        // Advances to the next page and marks it as not first, so the callback appends: after page
        // 1, the next scroll to the end loads page 2. The new call replaces activeCall without
        // cancelling the old one.
        pageNumber = pageNumber + 1;
        firstPage = false;
        loadActivities(pageNumber);
    }
}
