package com.norvaro.madrasatiApp.supervisor.meetings;

// Scrolls the list back by the distance saved before the fragment was resumed.
class ScrollToPositionTask implements Runnable {
  final SupervisorMeetingsFragment fragment;

  ScrollToPositionTask(SupervisorMeetingsFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
    // The task runs after a delay, and the view may have been destroyed by then.
    if (fragment.recyclerView == null) {
      return;
    }
    // The sign is kept, so a negative offset scrolls up and a positive one scrolls down. For example,
    // -120 scrolls up by 120 and 120 scrolls down by 120.
    fragment.recyclerView.getRecyclerView().scrollBy(0, fragment.pendingScroll);
  }
}
