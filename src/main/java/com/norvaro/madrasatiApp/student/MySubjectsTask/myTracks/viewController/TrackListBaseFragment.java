/*
 * Shows a paged list of tracks for one subject, picking the teacher or student request and row
 * layout from the user's role. initData reads the school, user and subject ids and clears loaded.
 * The next onResume that has a recycler then builds the adapter and sends the first request.
 * Pull-to-refresh goes back to page 1, and load-more moves to the next page. Each request gets a
 * callback that copies page and isRefresh and later writes into adapter, recycler and page. The
 * scroll runnable reads recycler and scrollOffset, so these package-private fields are shared
 * state.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.viewController;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.MySubjectsTask.myTracks.model.TTrack;
import com.norvaro.madrasatiApp.student.selfassement.model.Subject;
import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;
import app.api.track.TrackApi;
import app.list.adapter.BindingAdapter;
import api.student.tracks.TeacherTracksApi;

import java.util.ArrayList;
import java.util.List;

public class TrackListBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {


    /**
     * Built over the tracks list in setupRecyclerView; the callbacks replace or append its items.
     */
    BindingAdapter adapter;
    List<TTrack> tracks;
    protected SuperRecyclerView recycler;
    /**
     * Numbered from 1. onMoreAsked raises it before sending, and a callback may lower it by one
     * after a failed later page.
     */
    int page = 1;

    SessionPrefs session;
    String schoolId = "";
    /**
     * Stays -1 until initData finds a subject or course. Requests send it as text, so an unset id
     * goes out as "-1".
     */
    int subjectId = -1;
    long userId = -1;

    TextView titleView;

    ImageView imageView;

    /**
     * Cleared by initData and set by the first onResume that has a recycler, so setupRecyclerView
     * runs once after each initData.
     */
    boolean loaded;

    /**
     * Tells the callbacks, as it stands when each request is sent, whether to replace the rows
     * (true) or append to them (false).
     */
    boolean isRefresh = true;

    private int pendingOffset = 0;
    /**
     * Read by ScrollToOffsetRunnable when it scrolls the list.
     */
    int scrollOffset = 0;
    Subject subject;
    TCourses course;

    private void setupRecyclerView() {
        recycler.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recycler.getRecyclerView().setItemAnimator(null);
        recycler.getRecyclerView().setLayoutManager(manager);
        tracks = new ArrayList<>();
        // The role decides the row layout here, matching the endpoint that loadTracks picks for
        // the same role.
        int layoutId = App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue() ?
                R.layout.row_teacher_tracks_list : R.layout.row_my_track_list;
        adapter = new BindingAdapter(layoutId, tracks, recycler.getRecyclerView());
        recycler.setAdapter(adapter);
        recycler.showProgress();
        recycler.setRefreshListener(this);
        recycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        // Load-more is attached from the start with a threshold of 1; the callbacks detach it
        // after an empty page.
        recycler.setupMoreListener(this, 1);

        // The list above is new and empty, so loading starts again from the first page.
        page = 1;
        isRefresh = true;
        loadTracks();


    }

    private void updateTitleBar() {
        // Both views belong to the activity's title bar and may be missing, hence the null check
        // before changing them.
        titleView = (TextView) getActivity().findViewById(R.id.titlebar_textview);
        imageView = (ImageView) getActivity().findViewById(R.id.titlebar_imgview);
        if (titleView != null && imageView != null) {
            imageView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);

        }
    }


    private void loadTracks() {
        // Teachers use a different endpoint that takes no user id.
        if (App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
            loadTeacherTracks();
            return;
        }
        // Every argument is sent as text: subjectId 12 and page 2 become "12" and "2".
        ApiClient.getSecondaryClient().create(TrackApi.class)
                .getMyTracks(
                        schoolId,
                        "" + subjectId,
                        "" + userId,
                        "" + page
                )
                .enqueue(new StudentTracksCallback(this));
    }

    private void loadTeacherTracks(){
        ApiClient.getSecondaryClient().create(TeacherTracksApi.class)
                .fetchTeacherTracks(
                    schoolId,
                    "" + subjectId,
                    "" + page)
                .enqueue(new TeacherTracksCallback(this));

    }

    protected void initData() {


        // Resets paging only when no adapter exists yet. A recreated view gets paging reset when
        // setupRecyclerView builds its new list.
        if (adapter == null) {
            page = 1;
            isRefresh = true;
        }
        // The session is created once and reused; for a parent session the list is loaded for the
        // child's user id.
        if (session == null) session = new SessionPrefs(App.appContext);
        schoolId = session.getSchoolId();
        userId = session.isParent() ? session.getChildUserId() : session.getId();
        // A subject takes priority over a course. With neither, subjectId keeps its earlier value,
        // -1 at first.
        if (subject != null) subjectId = subject.getSubjectId();
        else if (course != null) subjectId = course.getSubjectId();


        // Cleared so that the next onResume rebuilds the recycler and reloads from page 1.
        loaded = false;
        updateTitleBar();

    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitleBar();

        if (recycler != null && !loaded) {
            loaded = true;
            setupRecyclerView();
        }
        if (recycler != null && pendingOffset != 0) {
            scrollOffset = pendingOffset;
            pendingOffset = 0;
            // Posting with a 1 ms delay runs the scroll in a later pass of the main loop, after
            // onResume has returned.
            new Handler().postDelayed(new ScrollToOffsetRunnable(this), 1);
        }

    }

    @Override
    public void onRefresh() {
        // Back to page 1 with the replace flag, so the callback swaps in the new rows and re-arms
        // load-more.
        page = 1;
        isRefresh = true;
        loadTracks();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page is raised before loadTracks, so the callback it creates records the new page
        // number.
        page++;
        isRefresh = false;
        loadTracks();
    }
}
