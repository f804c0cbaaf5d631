/*
 * Runs the track lesson-contents list: afterViews resets paging, reads the session's school and
 * calls setupRecycler, which builds the adapter over an empty list and requests page 1. Each
 * request posts PageNumber, TrackId and SchoolId as JSON and hands the reply to
 * TrackLessonContentsCallback, which snapshots firstLoad and pageNumber when it is created.
 * Pull-to-refresh resets to page 1 with firstLoad set, so the reply replaces the list; reaching
 * the end raises the page with firstLoad cleared, so the reply is appended. showFragment swaps the
 * list for a fragment in contentFrame, and back undoes that.
 */
package com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.viewControllers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;
import com.norvaro.madrasatiApp.teacher.teachersubjects.TrackLessonContents.model.TTrackLessonContents;

import java.util.ArrayList;
import java.util.List;

import api.teacher.trackcontents.TrackLessonContentsApi;
import app.list.adapter.BindingAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class TrackLessonContentsBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener , OnMoreListener {

    public TextView titleText;
    public SuperRecyclerView recyclerView;
    public FrameLayout contentFrame;
    LayoutInflater inflater;

    int trackId;

    String title;

    /**
     * One-based page number sent with the next request; the callback lowers it again when a later
     * page fails.
     */
    int pageNumber = 1;
    List<TTrackLessonContents> items;
    BindingAdapter adapter;
    String schoolId = "";
    SessionPrefs prefs;
    /**
     * True when the next reply should replace the list rather than append to it; the callback
     * reads it when created, so it must be set before loadPage.
     */
    boolean firstLoad = true;

    private void setupRecycler() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_track_lesson_contents_list, items, recyclerView.getRecyclerView());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();

        // Registers this activity as the load-more listener; the callback attaches it again after
        // a first load and removes it when a page comes back empty, which is how paging stops.
        recyclerView.setupMoreListener(this, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);


        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);

        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        // Requests page 1; afterViews has just set pageNumber to 1 and firstLoad to true.
        loadPage();

    }

    private void loadPage() {
        TrackLessonContentsApi service = ApiClient.getSecondaryClient().create(TrackLessonContentsApi.class);


        JsonObject param = new JsonObject();
        param.addProperty("PageNumber", pageNumber);
        param.addProperty("TrackId", trackId);
        // Read afresh from the session prefs on each request and sent as a string.
        param.addProperty("SchoolId",  ""+new SessionPrefs(this).getSchoolId());

        RequestBody json;
        try {
            // The body round-trips the Gson object through org.json before sending; a
            // JSONException from that parse ends the request here without sending it.
            json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new org.json.JSONObject(new Gson().toJson(param)).toString());

        } catch (JSONException e) {
            // No callback runs on this path, so the progress is hidden and the empty view shown
            // here.
            recyclerView.hideProgress();

            recyclerView.getEmptyView().setVisibility(View.VISIBLE);
            App.showMessage("حدث خطأ ");
            return;
        }
        // The callback is created at send time, so it captures firstLoad and pageNumber as they
        // are now.
        service.fetchTrackLessonContents(json).enqueue(new TrackLessonContentsCallback(this));

    }

    @Override
    public void onBackPressed() {
        // Each showFragment adds one back-stack entry; entries are popped until one is left, and
        // then the default back pops that one and the list is shown again.
        if ((getSupportFragmentManager().getBackStackEntryCount() > 1)) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            contentFrame.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after views are bound; resets paging so the first request is page 1 and replaces the
     * list.
     */
    public void afterViews() {
        pageNumber = 1;
        firstLoad = true;
        titleText.setText("محتويات المسار");
        prefs = new SessionPrefs(App.appContext);
        schoolId = prefs.getSchoolId();

        // Fresco is initialised before the recycler is set up and the first page requested.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        setupRecycler();
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Page 1 with firstLoad true, so the reply replaces all items rather than appending.
        pageNumber = 1;
        firstLoad = true;
        loadPage();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Requests the next page to append; e.g. after pages 1 and 2 this asks for page 3, and if
        // that fails the callback drops pageNumber back to 2.
        pageNumber += 1;
        firstLoad = false;
        loadPage();
    }

    public void showFragment(Fragment mFragment, String segment) {
        // Hides the list and shows the fragment frame; onBackPressed reverses this when the last
        // back-stack entry goes.
        contentFrame.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, mFragment, segment);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }
}
