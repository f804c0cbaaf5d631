/*
 * Runs a lesson's content list screen. Once views are bound, afterViews sets the heading, sets up
 * the SuperRecyclerView with a BindingAdapter over row_schedule_content_list, and sends the first
 * request. Each request asks the API for the content of lessonId and passes the reply to
 * ScheduleContentCallback, which uses the refreshing flag and the adapter to decide whether to
 * replace rows or append them. Pull-to-refresh goes back to page 1 and replaces rows; a load-more
 * request raises page and switches to appending.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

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

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.BindingAdapter;
import com.norvaro.madrasatiApp.teacher.mystudents.controller.MyStudentInterface;

public class ScheduleContentBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {



    LayoutInflater inflater;


    public TextView titleText;
    public  SuperRecyclerView recyclerView ;

    public  LinearLayout mainLayout ;

    /**
     * Stays "-1" unless the LessonID extra is present, and it is sent unchanged in every request.
     */
    String lessonId = "-1";

    String lectureId = "";

    SessionPrefs helper;

    List<StudentsDegree> items;
    BindingAdapter adapter;
    int page = 1;
    /**
     * Read by ScheduleContentCallback: true replaces the adapter's rows, while false appends only
     * the rows not already shown.
     */
    boolean refreshing = true;

    private void setUpRecycler() {

        recyclerView.getRecyclerView().setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        items = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_schedule_content_list, items, recyclerView.getRecyclerView());

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Load-more starts switched off (null listener) and is turned on only when a successful
        // refresh re-attaches this activity.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);

        loadSchedule();
    }

    private void loadSchedule() {
        // The lesson content id goes in the path of api/Schedule/GetContent.
        ApiClient.getClient().create(MyStudentInterface.class).GetContentList(lessonId).enqueue(new ScheduleContentCallback(ScheduleContentBaseActivity.this));
    }

    /**
     * titleText and recyclerView must be assigned before this runs; it resets page and refreshing,
     * so a second call starts the list over.
     */
    public void afterViews() {
        page = 1;
        refreshing = true;
        helper = new SessionPrefs(App.appContext);

        titleText.setText("محتويات الدرس ");
        setUpRecycler();
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        page = 1;
        recyclerView.showProgress();
        loadSchedule();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        page++;
        refreshing = false;
        loadSchedule();
    }
}
