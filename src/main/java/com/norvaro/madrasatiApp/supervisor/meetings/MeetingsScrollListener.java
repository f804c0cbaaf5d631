/*
 * Adds each vertical scroll delta to the fragment's scrollOffset, keeping a running total of how
 * far the list moved since the last restore; onResume reads that total and resets it to zero.
 */
package com.norvaro.madrasatiApp.supervisor.meetings;

import androidx.recyclerview.widget.RecyclerView;

class MeetingsScrollListener extends RecyclerView.OnScrollListener {
  final SupervisorMeetingsFragment fragment;

  MeetingsScrollListener(SupervisorMeetingsFragment fragment) {
    this.fragment = fragment;
  }

  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    fragment.scrollOffset += dy;
  }
}
