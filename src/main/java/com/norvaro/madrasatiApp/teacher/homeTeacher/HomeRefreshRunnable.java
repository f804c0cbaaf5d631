/*
 * When run, logs out through whichever home activity hosts the fragment.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;

class HomeRefreshRunnable implements Runnable {
    final TeacherHomeFragment homeFragment;

    HomeRefreshRunnable(TeacherHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        // Only HomeStudentActivity and TeacherHomeActivity hosts are handled; any other host, or a
        // detached fragment whose getActivity() is null, makes run do nothing.
        if (homeFragment.getActivity() instanceof HomeStudentActivity)
            ((HomeStudentActivity) homeFragment.getActivity()).logout();
        else if (homeFragment.getActivity() instanceof TeacherHomeActivity)
            ((TeacherHomeActivity) homeFragment.getActivity()).logout();
    }
}
