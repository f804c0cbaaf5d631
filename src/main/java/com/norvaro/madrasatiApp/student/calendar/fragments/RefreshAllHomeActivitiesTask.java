/*
 * Runnable that leaves the current screen through the back-navigation method of whichever of five
 * home activities hosts the fragment. Each activity type is reached through its own method name.
 * Compared with RefreshHomeActivitiesTask, it also covers HomePrincipleActivity and
 * HomeSupervisorActivity. Under any other activity, or once the fragment is detached, it does
 * nothing.
 */
package com.norvaro.madrasatiApp.student.calendar.fragments;

import com.norvaro.madrasatiApp.parent.HomeParentActivity;
import com.norvaro.madrasatiApp.principle.homePrinciple.HomePrincipleActivity;
import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;
import com.norvaro.madrasatiApp.supervisor.homeSupervisor.HomeSupervisorActivity;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

class RefreshAllHomeActivitiesTask implements Runnable {
    final AddEventFragment fragment;

    RefreshAllHomeActivitiesTask(AddEventFragment addEventFragment) {
        fragment = addEventFragment;
    }

    @Override
    public void run() {
        // getActivity is read afresh in each check. Because instanceof is false for null, a
        // detached fragment skips every branch.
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

        // Each check is a separate if, not else-if, so an activity that passes more than one
        // instanceof test gets more than one back call.
        if (fragment.getActivity() instanceof HomePrincipleActivity) {
            HomePrincipleActivity activity = (HomePrincipleActivity) fragment.getActivity();

            if (activity != null)
                activity.popFragment();
        }

        if (fragment.getActivity() instanceof HomeSupervisorActivity) {
            HomeSupervisorActivity activity = (HomeSupervisorActivity) fragment.getActivity();


            if (activity != null)
                activity.handleBackNavigation();
        }

    }
}
