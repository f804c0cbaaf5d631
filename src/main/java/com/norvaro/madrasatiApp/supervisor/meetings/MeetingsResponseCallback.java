/*
 * Handles the reply to one meetings-page request made by SupervisorMeetingsFragment, reading and
 * writing the fragment's page, firstPage, adapter and recyclerView fields directly. The page
 * number is captured when the callback is created, so a late reply for a page that is no longer
 * current is dropped. A first page replaces the adapter's items and re-attaches the load-more
 * listener. A later page is appended after rows already shown are removed from it. An empty page
 * turns off further load-more, and an empty adapter shows the empty view.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.studentsmeeting.model.basemodel.RegisteredMeetingsModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class MeetingsResponseCallback extends LoggingCallback<RegisteredMeetingsModel> {
  final SupervisorMeetingsFragment fragment;
  // the page this reply answers
  final int page;

  MeetingsResponseCallback(SupervisorMeetingsFragment fragment) {
    this.fragment = fragment;
    // Captured at construction. Every loadPage caller sets the fragment's page field before the
    // request, so this matches the page that was asked for.
    this.page = fragment.page;
  }

  public void onFailure(Call<RegisteredMeetingsModel> call, Throwable t) {
    super.onFailure(call, t);
    Log.d("TAG", "onFailure : " + t.getMessage());
    // The view has been destroyed (the injected subclass clears recyclerView in onDestroyView), so
    // there is nothing to update.
    if (fragment.recyclerView == null) {
      return;
    }
    // A failed later page steps the page back, so the next load-more asks for it again.
    if (page > 1 && page == fragment.page) {
      // For example, a failed page 3 request sets page back to 2, so the next onMoreAsked requests
      // 3 again.
      fragment.page--;
    }
    fragment.recyclerView.hideProgress();
    // The empty view is shown on any failure, even when earlier pages are still listed.
    fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
  }

  public void onResponse(Call<RegisteredMeetingsModel> call, Response<RegisteredMeetingsModel> response) {
    super.onResponse(call, response);
    Log.d("MeetingsSupervisorFragment", "onResponse");
    if (fragment.recyclerView == null) {
      return;
    }
    // A reply for a page other than the current one (for example after a refresh) is ignored.
    if (page != fragment.page) {
      return;
    }
    // No body: only the spinner is hidden and the list stays as it was.
    if (response.body() == null) {
      fragment.recyclerView.hideProgress();
      Log.d("MeetingsSupervisorFragment", "response.body");
      return;
    }
    // A status that is present and reports failure shows the server's message; a missing status is
    // treated as success.
    if (response.body().getStatus() != null && !response.body().getStatus().getSuccess()) {
      App.showMessage(response.body().getStatus().getMessage());
      fragment.recyclerView.hideProgress();
      Log.d("MeetingsSupervisorFragment", "response.body().getStatus");
      return;
    }
    // Missing results or a missing list become an empty list, so the first-page and emptiness
    // checks below still run.
    List list = null;
    if (response.body().getResults() != null) {
      list = response.body().getResults().getList();
    }
    if (list == null) {
      list = new ArrayList();
    }
    // A first page, from the initial load or a refresh, replaces all items and re-attaches the
    // fragment as the load-more listener, passing 1 as the second argument.
    if (fragment.firstPage) {
      Log.d("MeetingsSupervisorFragment", "isFirstPage");
      fragment.adapter.setItems(list);
      fragment.recyclerView.setAdapter(fragment.adapter);
      fragment.recyclerView.setupMoreListener(fragment,1);
      Log.d("MeetingsSupervisorFragment", "setupMoreListener");
    } else {
      Log.d("MeetingsSupervisorFragment", "!isFirstPage");
      // Drop entries that are already shown
      for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
        if (!list.isEmpty()) {
          if (list.contains(fragment.adapter.getItem(i))) {
            list.remove(fragment.adapter.getItem(i));
          }
        }
      }
      Log.d("MeetingsSupervisorFragment", "objects size:" + list.size());
      fragment.adapter.addItems(list);
      Log.d("MeetingsSupervisorFragment", "addItems");
    }
    // An empty page means no more data: the spinner is hidden and the load-more listener is
    // cleared. This also covers a later page whose items were all duplicates.
    if (list.isEmpty()) {
      Log.d("MeetingsSupervisorFragment", "objects.isEmpty");
      fragment.recyclerView.hideProgress();
      fragment.recyclerView. setupMoreListener(null, 1);
    }
    // Checked after the merge, so the empty view appears only when nothing is listed at all.
    if (fragment.adapter.getItems().isEmpty()) {
      Log.d("MeetingsSupervisorFragment", "adapter.getItem().isEmpty");
      fragment.recyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }
  }
}
