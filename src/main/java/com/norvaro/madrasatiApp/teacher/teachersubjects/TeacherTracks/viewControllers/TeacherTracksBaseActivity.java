/*
 * Shows a teacher's tracks for one subject as a paged, pull-to-refresh list. afterViews resets
 * paging and builds the recycler, which sends the first request. onRefresh and onMoreAsked set
 * page and isRefresh before each loadTracks call. TracksResponseCallback reads those two fields
 * when it is created and later writes the adapter, the recycler and page back, so they are state
 * shared between the two classes.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TeacherTracks.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.BindingAdapter;
import api.student.tracks.TeacherTracksApi;

public class TeacherTracksBaseActivity
        extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    String title;
    int subjectId;
    LayoutInflater layoutInflater;
    public TextView tv_title;
    public SuperRecyclerView recyclerView;
    public FrameLayout contentFrame;

    List<TTrack> tracks;
    SessionPrefs preferences;
    BindingAdapter adapter;
    /**
     * Page number sent with the next request, starting at 1; for example, two load-more calls
     * after a refresh send page 3.
     */
    int page = 1;
    String schoolId = "";
    /**
     * True when the next response should replace the list rather than append to it.
     */
    boolean isRefresh = true;


    private void setupRecycler() {

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(mLayoutManager);

        tracks = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_teacher_tracks_list,
                tracks, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);


        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Registers this activity for load-more; the callback registers it again after each
        // refresh and passes null once a page comes back empty.
        recyclerView.setupMoreListener(this, 1);

        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));

        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);


        loadTracks();

    }

    private void loadTracks() {
        // Sends subjectId and page as strings together with the stored schoolId; the callback
        // built here captures isRefresh and page, so both must be set before this call.
        ApiClient.getSecondaryClient().create(TeacherTracksApi.class)
                .fetchTeacherTracks(schoolId, "" + subjectId, "" + page)
                .enqueue(new TracksResponseCallback(this));
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, only the top one is popped; otherwise the
        // default back action runs and the list is shown again in place of the content frame.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else {
            super.onBackPressed();
            contentFrame.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void afterViews() {

        page = 1;
        isRefresh = true;
        tv_title.setText("المسارات التعليمية");

        // schoolId is read here before setupRecycler, so the first request already carries it.
        preferences = new SessionPrefs(App.appContext);
        schoolId = preferences.getSchoolId();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);

        setupRecycler();

    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        loadTracks();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int OverallNumberOfItems, int maxLastVisiblePosition) {
        page++;
        isRefresh = false;
        loadTracks();
    }

}
