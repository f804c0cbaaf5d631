/*
 * Navigates back from the event details screen through whichever home activity hosts it:
 * navigateBack on the student home, handleBackPress on the teacher home or handleBack on the
 * parent home. Any other host is left as it is.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

class RefreshHomeRunnable implements Runnable {
    private final EventDetailsFragment eventFragment;

    RefreshHomeRunnable(EventDetailsFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public void run() {

        // A detached fragment has a null activity, which fails every instanceof test, so in that
        // case the run does nothing.
        if (eventFragment.getActivity() instanceof HomeStudentActivity) {
            HomeStudentActivity homeStudentActivity = (HomeStudentActivity) eventFragment.getActivity();
            if (homeStudentActivity != null) {
                homeStudentActivity.navigateBack();
            }
        }
        if(  eventFragment.getActivity() instanceof TeacherHomeActivity ) {
            TeacherHomeActivity parentActivity = (TeacherHomeActivity) eventFragment.getActivity();
            if (parentActivity != null) {
                 parentActivity.handleBackPress();
            }
        }
        if(  eventFragment.getActivity() instanceof HomeParentActivity ) {
            HomeParentActivity parentActivity = (HomeParentActivity) eventFragment.getActivity();
            if (parentActivity != null) {
                parentActivity.handleBack();
            }
        }
    }
}
