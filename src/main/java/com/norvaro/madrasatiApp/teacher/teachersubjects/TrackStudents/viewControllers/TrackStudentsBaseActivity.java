/*
 * Shows a paged, pull-to-refresh list of the students in one track. afterViews reads the school id
 * from the session and calls setupRecycler, which builds the adapter over an empty list and asks
 * for page 1. Pull-to-refresh resets to page 1, and reaching the end of the list asks for the next
 * page. Each request records pageNumber and firstPage in its response callback, which then either
 * replaces or appends items.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.devices.UserDeviceApi;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackStudents.model.TTrackStudents;

import api.teacher.trackstudents.TrackStudentsApi;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class TrackStudentsBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        com.malinskiy.superrecyclerview.OnMoreListener {

    String schoolId = "";
    int pageNumber = 1;
    List<TTrackStudents>students;
    BindingAdapter adapter;
    String title;
    int trackId;
    SessionPrefs session;
    public TextView titleView;
    public SuperRecyclerView recyclerView;
    public FrameLayout contentFrame;

    LayoutInflater layoutInflater;

    /**
     * True while the next request is for page 1; the callback reads it at send time to choose
     * between replacing and appending.
     */
    boolean firstPage = true;

    @Override
    public void onRefresh() {
        pageNumber = 1;
        firstPage = true;
        loadStudents();
    }

    private void setupRecycler() {

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        students=new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_track_students_list,students,recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Registers this activity for end-of-list loading with a threshold of 1. The callback
        // unregisters it after an empty page and registers it again on a first page.
        recyclerView.setupMoreListener(this,1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        loadStudents();
    }

    private void loadStudents() {

        TrackStudentsApi trackStudentsApi = ApiClient.getSecondaryClient().create(TrackStudentsApi.class);
        org.json.JSONObject obj = new org.json.JSONObject();
        try {
            // Example: the request sent after two scrolls to the end carries PageNumber 3 with
            // PageSize 20.
            obj.put("PageSize",20);
            obj.put("schoolId", schoolId);
            obj.put("trackId", trackId);
            obj.put("PageNumber", pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());

        UserDeviceApi userDeviceApi = ApiClient.getSecondaryClient().create(UserDeviceApi.class);
        trackStudentsApi.fetchTrackStudents(body).enqueue(new TrackStudentsResponseCallback(this));

    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack, one is popped and the screen stays.
        // Otherwise the default back handling runs, then the content frame is hidden and the list
        // shown again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            contentFrame.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    public void afterViews() {
        pageNumber = 1;
        firstPage = true;
         titleView.setText("الطلاب");

        session = new SessionPrefs(App.appContext);
        schoolId = session.getSchoolId();

        // Fresco must be set up before setupRecycler inflates rows that hold SimpleDraweeView
        // images.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);

        setupRecycler();


    }

    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onMoreAsked(int overallItems, int itemsBefore, int lastVisible) {
        // Example: after page 1, this sends PageNumber 2 with firstPage false. If that request
        // fails while the number is still 2, the callback lowers it back to 1, so the next scroll
        // asks for page 2 again.
        pageNumber++;
        firstPage = false;
        loadStudents();
    }
}
