/*
 * Shows the student's schedule projects in a SuperRecyclerView with pull-to-refresh and load-more.
 * The list is set up once per view in onResume, after the argument subclass has bound recyclerView
 * and called initData; later resumes call onRefresh instead. Each load enqueues a request whose
 * ScheduleProjectsCallback reads reloading, adapter and recyclerView from this fragment to fill
 * the list.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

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
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.exam_assignment.model.Activity;
import com.norvaro.madrasatiApp.student.utils.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import app.api.projects.ScheduleProjectsService;
import app.list.adapter.BindingAdapter;

public class ScheduleProjectsFragment  extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    public SuperRecyclerView recyclerView;
    BindingAdapter adapter;
    SessionPrefs session;
    /**
     * The -1 and false defaults stay in place when the builder did not supply these arguments.
     */
    int subjectId = -1;
    int lectureClassId = -1;
    public boolean slotStart = false;
    int page = 1;
    List<Activity> items = new ArrayList<>();
    /**
     * ScheduleProjectsCallback reads this flag: true replaces the adapter's rows and false appends
     * to them.
     */
    boolean reloading = true;
    long studentId = -1;
    int pendingScroll = 0;
    int scrollY = 0;
    boolean initialized;

    private void setupRecycler() {
        // The adapter survives view recreation, so only the first setup builds one; later setups
        // reattach the same adapter to the new recycler.
        boolean isNew = this.adapter == null;

        recyclerView.getRecyclerView().setHasFixedSize(true);
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(mgr);
        this.items = new ArrayList<>();
        if (isNew) {
            this.adapter = new BindingAdapter(R.layout.row_schedule_project_list_new, this.items, recyclerView.getRecyclerView());
            this.adapter.setItemListener(this);
        }

        recyclerView.setAdapter(this.adapter);
        recyclerView.setRefreshListener(this);
        recyclerView.showProgress();
        // Load-more stays off here; the callback enables it after a successful refresh.
        recyclerView.setupMoreListener(null, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView.getRecyclerView().addOnScrollListener(new PauseOnScrollListener(true, true));
        recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        recyclerView.getRecyclerView().setHorizontalScrollBarEnabled(false);
        recyclerView.getRecyclerView().addOnScrollListener(new ScrollStateListener(ScheduleProjectsFragment.this));

        // To keep going and make api call and fill the adapter with data
        recyclerView.showProgress();
        loadProjects();
    }

    private void loadProjects() {
        ScheduleProjectsService service = ApiClient.getSecondaryClient()
                .create(ScheduleProjectsService.class);
        // A parent account requests the selected child's projects, and any other account requests
        // its own.
        long userId = session.isParent() ? session.getChildUserId() : session.getId();
        service.getProjects(lectureClassId, userId)
                .enqueue(new ScheduleProjectsCallback(ScheduleProjectsFragment.this));
    }

    /**
     * Runs from onViewChanged each time a view is bound; resetting initialized makes the next
     * onResume run setupRecycler for the new view.
     */
    public void initData() {
        if (adapter == null) {
            this.page = 1;
            this.reloading = true;
        }
        session = new SessionPrefs(App.appContext);
        if (App.getUserRole() == MyInfoModel.eRoles.Student.getValue()) {
            studentId = session.getId();
        }
        initialized = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean load = true;
        // On the first resume after a view is bound, setupRecycler already starts a load, so load
        // is cleared to skip the extra onRefresh.
        if (recyclerView != null && !initialized) {
            initialized = true;
            load = false;
            setupRecycler();
        }

        // A non-zero pending offset is moved into scrollY and cleared, so it is applied only once.
        if (recyclerView != null && pendingScroll != 0) {
            scrollY = pendingScroll;
            pendingScroll = 0;

            // re-apply the saved scroll offset shortly after resuming
            Handler h = new Handler();
            h.postDelayed(new ScrollToPositionRunnable(ScheduleProjectsFragment.this), 1);
        }
        if (recyclerView != null && load) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // Marks the reply as a full reload so the callback replaces rows instead of appending
        // them.
        reloading = true;
        page = 1;
        recyclerView.showProgress();
        loadProjects();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // With reloading false, the callback appends the page and drops items already shown.
        page = page + 1;
        reloading = false;
        loadProjects();
    }
}
