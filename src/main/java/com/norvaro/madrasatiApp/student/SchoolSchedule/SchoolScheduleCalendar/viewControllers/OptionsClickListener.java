/*
 * Acts on a choice from the ActionSheet shown for a schedule row. The options list maps each
 * button position to an action code from 0 to 7, so which selects a position and the code found
 * there picks the branch. For example, options [0, 5, 7] with which = 1 gives code 5, which opens
 * the attendance list. Codes 0 to 5 open a screen for the row's lecture or reload its data, and
 * codes 6 and 7 open a link through the row. The exam and assignment screens get studentId -1 for
 * principals and teachers, and the session user's id for everyone else.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.SchoolScheduleCalendar.viewControllers;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.SessionPrefs;
import com.norvaro.madrasatiApp.login.MyInfoModel;
import com.norvaro.madrasatiApp.student.SchoolSchedule.AttendStudents.viewControllers.AttendStudentsScheduleListActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleActivities.viewControllers.ScheduleActivitysListActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher.AssignmentActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleAssignments.viewcontrollers.teacher.ExamActivity_;
import com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleProjects.viewControllers.ScheduleProjectsListActivity_;

import java.util.List;

class OptionsClickListener implements com.baoyz.actionsheet.ActionSheet.ActionSheetListener {
    final DayScheduleListRowBase owner;
    final List options;

    OptionsClickListener(DayScheduleListRowBase owner, List options) {
        this.owner = owner;
        this.options = options;

    }

    @Override
    public void onOtherButtonClick(com.baoyz.actionsheet.ActionSheet dialog, int which) {
        // The sheet is dismissed first so it does not stay on screen behind the screen that opens
        // next.
        dialog.dismiss();

        // Each element must be an Integer: a null element fails on unboxing, and another type
        // fails the cast. A which outside the list throws IndexOutOfBoundsException, and a code
        // with no branch does nothing.
        if ((Integer) options.get(which) == 0) {
            ScheduleActivitysListActivity_
                    .intent(owner.getContext())
                    .lectureId(owner.daySchedule.getLecutueId())
                    .start();
        } else if ((Integer) options.get(which) == 1) {
            // Principals and teachers pass -1L, which does not select a single student; any other
            // role passes its own id from SessionPrefs.
            if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue()) {
                ExamActivity_.builderFor(owner.context).setSlotStart(owner.daySchedule.isSlotStart())
                        .setLectureClassId(owner.daySchedule.getLecutueId()).setStudentId(-1L).start();
            } else
                ExamActivity_.builderFor(owner.context).setSlotStart(owner.daySchedule.isSlotStart())
                        .setLectureClassId(owner.daySchedule.getLecutueId()).setStudentId(new SessionPrefs(owner.context).getId()).start();

        } else if ((Integer) options.get(which) == 2) {
            if (App.getUserRole() == MyInfoModel.eRoles.Principal.getValue() || App.getUserRole() == MyInfoModel.eRoles.Teacher.getValue())
                AssignmentActivity_.builderFor(owner.context).setSlotStart(owner.daySchedule.isSlotStart())
                        .setLectureClassId(owner.daySchedule.getLecutueId()).setStudentId(-1L).start();
            else
                AssignmentActivity_.builderFor(owner.context).setSlotStart(owner.daySchedule.isSlotStart())
                        .setLectureClassId(owner.daySchedule.getLecutueId()).setStudentId(new SessionPrefs(owner.context).getId()).start();

        } else if ((Integer) options.get(which) == 3) {
            ScheduleProjectsListActivity_
                    .intentBuilder(owner.context)
                    .withLectureId(owner.daySchedule.getLecutueId())
                    .start();
        } else if ((Integer) options.get(which) == 4) {
            // Code 4 opens nothing. It asks the owning row to load its lecture data.
            owner.loadLectureData();
        } else if ((Integer) options.get(which) == 5) {
            // The date stays an empty string when the schedule has no selected date, and the
            // attendance screen is still opened.
            String dateText = "";
            if (owner.daySchedule.getSelectDateTime() != null) {
                // The date is built in day-month-year order, with the day and month run through
                // padTwoDigits and the parts joined by dashes.
                dateText = owner.padTwoDigits(owner.daySchedule.getSelectDateTime().getDayOfMonth()) + "-" + owner.padTwoDigits(owner.daySchedule.getSelectDateTime().getMonthOfYear()) + "-" + owner.daySchedule.getSelectDateTime().getYear();
            }
            AttendStudentsScheduleListActivity_
                    .intentBuilder(owner.context)
                    .setDaySchedule(owner.daySchedule)
                    .setAttendDate(dateText)
                    .start();
        } else if ((Integer) options.get(which) == 6) {
            DayScheduleListRowBase.openLinkOf(owner, owner.daySchedule.getPresenterUrl());
        } else if ((Integer) options.get(which) == 7) {
            // Class type 3 opens the student URL, and any other type opens the recording URL.
            String link = owner.daySchedule.getClassType() == 3 ? owner.daySchedule.getStudentUrl() : owner.daySchedule.getRecordingUrl();
            DayScheduleListRowBase.openLinkOf(owner, link);

        }

    }

    /**
     * The dismiss callback is ignored.
     */
    @Override
    public void onDismiss(com.baoyz.actionsheet.ActionSheet dialog, boolean isChecked) {

    }
}
