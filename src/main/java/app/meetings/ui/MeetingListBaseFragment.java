/*
 * Shows one paged list of meetings and keeps it in step with the server. initialize builds the
 * recycler view, adapter and loading dialog, then asks for page 1. Swipe-to-refresh starts over at
 * page 1, and scrolling near the end asks for the next page. Each request is answered by a
 * MeetingsResponseCallback that reads and writes page, isFirstPage, adapter and recyclerView
 * directly, so these fields are shared state. isMyMeeting picks the endpoint and filters and must
 * be set before initialize runs, and recyclerView must be bound before then as well.
 */
package app.meetings.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.BindingAdapter;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.common.custom.theme.LoadingDialog;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingListBaseFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * Page being loaded or last asked for. onRefresh resets it to 1, onMoreAsked adds one, and a
     * failed later page steps it back.
     */
    int page = 1;
    /**
     * True makes the callback replace the list instead of appending to it.
     */
    boolean isFirstPage = true;
    boolean isMyMeeting;
    /**
     * Null once the view is gone, which is why onRefresh and the callback check it before use.
     */
    SuperRecyclerView recyclerView;

    List<RegisteredMeetingsList> meetings;

    BindingAdapter adapter;

    SessionPrefs preferences;

    LoadingDialog customDataManager;

    public MeetingListBaseFragment() {
    }

    private void setupRecyclerView() {
        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setItemAnimator(null);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        meetings = new ArrayList<>();
        adapter = new BindingAdapter(R.layout.registered_meetings_list_row, meetings, recyclerView.getRecyclerView());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.showProgress();
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);


        // Uses a threshold of 1. The callback turns this off after an empty page and back on after
        // a first-page reply.
        recyclerView.setupMoreListener(this, 1);

        loadMeetings(page);
    }

    /**
     * Needs recyclerView already bound. It starts again from page 1 each time it runs.
     */
    public void initialize() {
        page = 1;
        isFirstPage = true;
        preferences = new SessionPrefs(getActivity());

        customDataManager = LoadingDialog.create(getActivity());
        setupRecyclerView();
    }

    @Override
    public void onRefresh() {
        if (recyclerView == null)
            return;
        page = 1;
        isFirstPage = true;
        recyclerView.showProgress();
        loadMeetings(page);
    }

    private void loadMeetings(int page) {
        Map<String, Object> query = new HashMap<>();
        query.put("PageNumber", page);
        query.put("PageSize", 30);
        // A parent gets the child's school and user id, and anyone else uses their own school.
        query.put("SchoolId", preferences.isParent() ? preferences.getChildSchoolId() : preferences.getSchoolId());
        if (preferences.isParent())
            query.put("UId", preferences.getChildUserId() + "");
        // The registered-meetings list filters by the user's id and Status 1, and the my-meetings
        // list sends neither.
        if (!isMyMeeting) {
            query.put("StudentId", preferences.getId() + "");
            query.put("Status", 1 + "");
        }

        query.put("SearchMeetingTitle", "");
        query.put("SearchMeetingPresenter", "");

        // Built here so it records the page number current at request time, which it later checks
        // against the fragment's page.
        MeetingsResponseCallback callback = new MeetingsResponseCallback(this);

        if (isMyMeeting)
            ApiClient.getPrimaryClient()
                    .create(ApiService.class)
                    .getMyMeetingList(query)
                    .enqueue(callback);
        else
            ApiClient.getPrimaryClient()
                    .create(ApiService.class)
                    .getRegisteredMeetings(query)
                    .enqueue(callback);
    }

    /**
     * The scroll counts are unused. For example, after page 1 this sends PageNumber 2 and marks
     * the reply for appending.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        page++;
        isFirstPage = false;
        loadMeetings(page);

    }
}
