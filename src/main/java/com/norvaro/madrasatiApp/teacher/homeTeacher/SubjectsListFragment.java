/*
 * Shows the teacher's courses in a pull-to-refresh list with load-more paging; a subclass supplies
 * the view and then calls initialize. fetchCourses sends each request and MySubjectsCallback
 * answers it, reading and writing the refresh, courses, coursesAdapter and recyclerView fields
 * here. onRefresh and onMoreAsked set refresh before fetching, which tells the callback to replace
 * or append rows. ScrollOffsetListener and RecyclerScrollRunnable carry the scroll position across
 * a resume.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import api.teacher.school.SchoolApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubjectsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    int page = 1;
    /**
     * true means the next reply replaces the rows; false means it is appended to them.
     */
    boolean refresh = true;
    public SuperRecyclerView recyclerView;
    BindingAdapter coursesAdapter;
    List<TCourses> courses;
    SessionPrefs helper;
    int scrollOffset = 0;
    int pendingScroll = 0;

    boolean recyclerInitialized;

    private void setupRecycler() {
        // Read before anything else changes: only the first call creates the adapter and sends the
        // first request, and later calls just rewire the views.
        boolean needsAdapterInit = coursesAdapter == null;
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        courses = new ArrayList<>();
        if (needsAdapterInit) {
            coursesAdapter = new BindingAdapter(R.layout.row_teacher_subject_list_new, courses, recyclerView.getRecyclerView());
        }
        recyclerView.setAdapter(coursesAdapter);
        recyclerView.setRefreshListener(this);
        // Paging stays off until a refresh reply turns it on in MySubjectsCallback.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        // tracks the scroll offset so it can be restored on resume
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollOffsetListener(this));
        if (needsAdapterInit) {
            recyclerView.showProgress();
            fetchCourses();
        }
    }

    private void fetchCourses() {
        // helper must already be set; initialize does this before setupRecycler can reach this
        // call.
        ApiClient.getSecondaryClient()
                .create(SchoolApi.class)
                .getMySubjects(helper.getSchoolId())
                .enqueue(new MySubjectsCallback(this));
    }

    public void initialize() {
        // Paging resets only before the first adapter exists. Setting recyclerInitialized keeps
        // the next onResume from running setupRecycler again.
        recyclerInitialized = true;
        if (coursesAdapter == null) {
            page = 1;
            refresh = true;
        }
        helper = new SessionPrefs(App.appContext);
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers a view that exists on resume without initialize having run yet.
        if (recyclerView != null && !recyclerInitialized) {
            recyclerInitialized = true;
            setupRecycler();
        }

        if (recyclerView == null || scrollOffset == 0)
            return;


        pendingScroll = scrollOffset;
        scrollOffset = 0;

        // Posted instead of run at once, so the scroll happens on a later turn of the main looper.
        // The offset is cleared first, and the scroll refills it through ScrollOffsetListener.
        new Handler().postDelayed(new RecyclerScrollRunnable(this), 1);
    }

    @Override
    public void onRefresh() {
        refresh = true;
        page = 1;
        recyclerView.showProgress();
        fetchCourses();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // refresh=false makes the reply append to the rows, skipping courses already shown.
        page++;
        refresh = false;
        fetchCourses();
    }
}
