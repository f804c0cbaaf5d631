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
    // The sign is dropped, so this always scrolls by the magnitude. For example, -120 and 120 both
    // scroll by 120.
    fragment.recyclerView.getRecyclerView().scrollBy(0, fragment.pendingScroll <= 0 ? (fragment.pendingScroll * -1) : fragment.pendingScroll);
  }
}
