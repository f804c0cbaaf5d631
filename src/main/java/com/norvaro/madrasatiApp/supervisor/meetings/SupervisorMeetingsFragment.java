/*
 * Lists the supervisor's registered meetings in a SuperRecyclerView, loading 30 at a time from the
 * API, with pull-to-refresh and load-more. initViews runs once the recycler view has been found;
 * it creates the adapter on first use and requests page 1. onRefresh restarts at page 1, and
 * onMoreAsked moves on to the next page. Each request's MeetingsResponseCallback writes back into
 * this fragment's package-visible fields, so page, firstPage, adapter and recyclerView are shared
 * with it. The scroll total gathered by MeetingsScrollListener is replayed on resume through
 * ScrollToPositionTask.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.controller.ApiService;
import com.norvaro.madrasatiApp.common.http.ApiClient;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.RegisteredMeetingsList;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import app.list.adapter.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupervisorMeetingsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
  BindingAdapter adapter;
  List<RegisteredMeetingsList> meetings;
  boolean setupDone;
  SessionPrefs session;
  SuperRecyclerView recyclerView;
  /**
   * One-based number of the most recent request; each response callback compares it with its own
   * captured page to drop stale replies.
   */
  int page = 1;
  // Vertical distance scrolled since the last restore
  int scrollOffset = 0;
  /**
   * Distance handed to ScrollToPositionTask; onResume copies it from scrollOffset.
   */
  int pendingScroll = 0;
  /**
   * True while the next reply should replace the list rather than be appended to it.
   */
  boolean firstPage = true;

  public void initViews() {
    session = new SessionPrefs(getActivity());
    setupDone = true;
    // A null adapter means nothing has been loaded yet, so paging starts over at 1; a retained
    // adapter after the view is recreated keeps its page.
    if (adapter == null) {
      page = 1;
      firstPage = true;
    }
    setupRecycler();
    // Only a HomeSupervisorActivity host is switched into home mode; any other host is left as it
    // is.
    if (getContext() instanceof HomeSupervisorActivity) {
      ((HomeSupervisorActivity) getContext()).setHomeMode(true);
    }

  }

  public void onResume() {
    super.onResume();
    // initViews sets setupDone as it runs setupRecycler, so a resume does not run setupRecycler
    // again for the same view.
    if (recyclerView != null && !setupDone) {
      setupDone = true;
      setupRecycler();
    }
    // Recorded scrolling is moved into pendingScroll and scrollOffset is cleared, then replayed
    // through a Handler post with a 1 ms delay. For example, 240 scrolled down becomes
    // pendingScroll 240 and scrollOffset 0.
    if (recyclerView != null && scrollOffset != 0) {
      pendingScroll = scrollOffset;
      scrollOffset = 0;
      new Handler().postDelayed(new ScrollToPositionTask(this), 1);
    }
  }


  private void setupRecycler() {
    // Decided before any adapter is created: only a new adapter triggers the initial load, so a
    // recreated view reuses the loaded items without a new request.
    boolean first = adapter == null;
    recyclerView.getRecyclerView().setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.getRecyclerView().setItemAnimator(null);
    recyclerView.getRecyclerView().setLayoutManager(layoutManager);
    // A fresh empty list is made on every call, but it is only passed to a newly built adapter.
    meetings = new ArrayList<RegisteredMeetingsList>();
    if (first) {
      adapter = new BindingAdapter(R.layout.meeting_supervisor_list_row, meetings, recyclerView.getRecyclerView());
    }
    adapter.setItemListener(this);
    recyclerView.setAdapter(adapter);
    recyclerView.setRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);
    recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
    // A new scroll listener is added on each call.
    recyclerView.getRecyclerView().addOnScrollListener(new MeetingsScrollListener(this));
    if (first) {
      if (recyclerView != null) {
        recyclerView.showProgress();
      }
      loadPage(page);
    }
  }

  @Override
  public void onRefresh() {
    if (recyclerView == null) {
      return;
    }
    // Resets to page 1 and marks the reply as a first page, so it replaces the list; because the
    // page changes, a pending reply for a later page also becomes stale.
    page = 1;
    firstPage = true;
    recyclerView.showProgress();
    loadPage(page);
  }

  @Override
  public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
    if (recyclerView == null) {
      return;
    }
    // The page advances before the request, and a failed request steps it back.
    page++;
    // Marks the reply as a later page, so it is appended after duplicates are removed; for
    // example, from page 2 this requests page 3.
    firstPage = false;
    loadPage(page);
  }

  private void loadPage(int page) {
    // Asks for 30 items per page with empty title and presenter filters. enqueue runs the request
    // asynchronously and reports to a callback that captures the fragment's current page.
    Map<String, Object> dto = new HashMap();
    dto.put("PageNumber", Integer.valueOf(page));
    dto.put("PageSize", Integer.valueOf(30));
    dto.put("SearchMeetingTitle", "");
    dto.put("SearchMeetingPresenter", "");
    ApiClient.getPrimaryClient().create(ApiService.class).getRegisteredMeetings(dto).enqueue(new MeetingsResponseCallback(this));
  }

}
