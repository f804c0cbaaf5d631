/*
 * Click handler that calls nextWeek on the owning SchoolScheduleCalendarFragment for every click;
 * it keeps no state besides that reference.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

class ReloadClickListener implements android.view.View.OnClickListener {
    final SchoolScheduleCalendarFragment owner;

    ReloadClickListener(SchoolScheduleCalendarFragment o) {
        this.owner = o;
    }

    @Override
    public void onClick(android.view.View view) {
        this.owner.nextWeek();
    }
}
