/*
 * Shows the lessons of one track as a paged list with pull to refresh. initialize reads the school
 * and user ids from session preferences, sets the title bar from the track, builds the recycler
 * and adapter, and requests page 1. Pull to refresh goes back to page 1, and scrolling near the
 * end asks for the next page. Both go through loadPage, whose reply TrackLessonCallback applies;
 * the refreshing flag tells it whether to replace the list or append to it. initialize needs
 * recyclerView already set, which TrackLessonFragment does once its view is ready.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.viewController;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTrackLesson.model.TTrackLesson;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;

import java.util.ArrayList;
import java.util.List;

import app.list.adapter.BindingAdapter;
import app.api.track.lesson.TrackLessonApi;

public class TrackLessonListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    /**
     * Static, so every instance shares the id of the last track opened, and the value stays until
     * another initialize with a track overwrites it.
     */
    public static int currentTrackId;
    TTrack track;
    TextView titleTextView;
    ImageView titleImageView;

    SessionPrefs prefs;

    protected SuperRecyclerView recyclerView;
    BindingAdapter adapter;
    List<TTrackLesson> lessons;

    int page = 1;
    long userId = -1L;
    String schoolId = "";
    int trackId = -1;
    /**
     * Read by TrackLessonCallback: true replaces the list, false appends the page.
     */
    boolean refreshing = true;

    private void initRecyclerView() {
        // fixed size
        recyclerView.getRecyclerView().setHasFixedSize(true);

        // layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // The adapter starts on this fresh list. A later refresh replaces the adapter's items
        // through setItems.
        lessons = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.row_my_track_lesson_list, lessons, recyclerView.getRecyclerView());

        recyclerView.setAdapter(adapter);

        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        // Registers this fragment to be asked for more items as the list nears its end.
        recyclerView.setupMoreListener(this, 1);

        loadPage(page);
    }

    private void updateTitleBar() {
        if (titleTextView != null && titleImageView != null) {
            // hide title image
            titleImageView.setVisibility(View.GONE);
            // set title text
            titleTextView.setVisibility(View.VISIBLE);
            // The text is cleared first, so a missing track never leaves an older title on screen.
            titleTextView.setText("");
            if (track != null) {
                titleTextView.setText(track.getS_title());
            }
        }
    }

    protected void initialize() {
        page = 1;
        refreshing = true;
        prefs = new SessionPrefs(App.appContext);
        schoolId = prefs.getSchoolId();

        // A parent session loads the lessons of the selected child. Any other session loads its
        // own.
        userId = prefs.isParent() ? prefs.getChildUserId() : prefs.getId();

        // Without a track, trackId stays -1 and currentTrackId keeps whatever value it had before.
        if (track != null) {
            currentTrackId = track.getmPk_i_id();
            trackId = track.getmPk_i_id();
        }
        // The title views belong to the hosting activity's layout. If either is absent,
        // updateTitleBar does nothing.
        titleTextView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        titleImageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        updateTitleBar();
        initRecyclerView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the title on each resume, so the activity's title bar shows this track again
        // when the fragment returns to the foreground.
        updateTitleBar();
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshing = true;
        loadPage(page);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // page advances before the request is made. refreshing false makes the callback append the
        // result.
        page++;
        refreshing = false;
        loadPage(page);
    }


    /**
     * Every argument is sent as a string: trackId 12, userId 345 and page 2 become "12", "345" and
     * "2". Each call creates a new callback bound to this fragment.
     */
    private void loadPage(int page) {
        ApiClient.getSecondaryClient()
                .create(TrackLessonApi.class)
                .getTrackLessonContent(schoolId, "" + trackId, "" + userId, "" + page)
                .enqueue(new TrackLessonCallback(this));
    }
}
