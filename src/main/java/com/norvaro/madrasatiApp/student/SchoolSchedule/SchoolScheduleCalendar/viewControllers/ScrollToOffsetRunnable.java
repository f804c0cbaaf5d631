/*
 * Scrolls scheduleList vertically by the absolute value of lastSelection: -120 and 120 both scroll
 * by 120.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

class ScrollToOffsetRunnable implements Runnable {
    final SchoolScheduleFragment2 fragment;

    ScrollToOffsetRunnable(SchoolScheduleFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scheduleList.scrollBy(0, fragment.lastSelection <= 0 ? fragment.lastSelection * -1 : fragment.lastSelection);
    }
}
