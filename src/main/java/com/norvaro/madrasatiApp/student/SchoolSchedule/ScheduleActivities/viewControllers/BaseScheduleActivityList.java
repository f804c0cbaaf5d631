/*
 * Base screen that lists a lesson's activities in a pull-to-refresh, load-more recycler.
 * afterViews prepares state and calls setupRecycler, which starts the first request, and
 * ScheduleActivityCallback handles the responses. The callback reads firstLoad to choose between
 * replacing and appending rows, and it turns the load-more listener on or off. onRefresh and
 * onMoreAsked set firstLoad before requesting again. A subclass must assign titleText and recycler
 * before afterViews runs.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers;

import android.view.LayoutInflater;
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
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.StudentsDegreeRecord.model.StudentsDegree;

import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseScheduleActivityList
    extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    LayoutInflater inflater;

    public TextView titleText;
    public SuperRecyclerView recycler;
    public LinearLayout contentLayout;

    SessionPrefs helper;
    List<StudentsDegree> items;
    BindingAdapter adapter;
    /**
     * Stays -1 unless the launching intent supplies the lecture id extra, and it is the only
     * argument sent with the request.
     */
    int lectureId = -1;
    int page = 1;
    /**
     * The callback reads this when a response arrives: true replaces the shown rows, and false
     * appends only the unseen ones.
     */
    boolean firstLoad = true;

    private void setupRecycler() {
        recycler.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recycler.getRecyclerView().setLayoutManager(llm);

        items = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_schedule_activity_list, items, recycler.getRecyclerView());
        recycler.setAdapter(adapter);
        recycler.setRefreshListener(this);
        recycler.showProgress();
        // Load-more stays off until the first successful response turns it on with a threshold of
        // 1.
        recycler.setupMoreListener(null, 1);
        recycler.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recycler.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recycler.getRecyclerView().setVerticalScrollBarEnabled(false);
        recycler.getRecyclerView().setHorizontalScrollBarEnabled(false);

        loadActivities();
    }

    private void loadActivities() {
        ApiClient.getSecondaryClient().create(MyStudentInterface.class)
                .GetActivitiesList(lectureId)
                .enqueue(new ScheduleActivityCallback(this));
    }

    public void afterViews() {
        page = 1;
        firstLoad = true;
        helper = new SessionPrefs(App.appContext);
        titleText.setText("محتويات الدرس ");

        setupRecycler();
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Resetting firstLoad makes the next response replace the list instead of appending to it.
        firstLoad = true;
        page = 1;
        recycler.showProgress();
        loadActivities();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // Setting firstLoad to false makes the callback drop entries that are already shown and
        // append the rest.
        page++;
        firstLoad = false;
        loadActivities();
    }
}
