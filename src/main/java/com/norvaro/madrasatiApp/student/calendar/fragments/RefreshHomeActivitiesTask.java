/*
 * Runnable that navigates back from the fragment by calling the matching method on a hosting
 * student, teacher or parent home activity. Under any other activity, or once the fragment is
 * detached, it does nothing.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

class RefreshHomeActivitiesTask implements Runnable {
    final AddEventFragment fragment;

    RefreshHomeActivitiesTask(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void run() {
        // instanceof is false for null, so a detached fragment skips every branch. The inner null
        // checks repeat that guard on a fresh getActivity call.
        if (fragment.getActivity() instanceof HomeStudentActivity) {
            HomeStudentActivity activity = (HomeStudentActivity) fragment.getActivity();
            if (activity != null)
                activity.navigateBack();
        }
        if (fragment.getActivity() instanceof TeacherHomeActivity) {
            TeacherHomeActivity activity = (TeacherHomeActivity) fragment.getActivity();

            if (activity != null)
                activity.handleBackPress();
        }
        if (fragment.getActivity() instanceof HomeParentActivity) {
            HomeParentActivity activity = (HomeParentActivity) fragment.getActivity();

            if (activity != null)
                activity.handleBack();
        }
    }
}
