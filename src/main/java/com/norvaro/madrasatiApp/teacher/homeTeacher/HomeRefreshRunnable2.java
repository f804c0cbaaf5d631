/*
 * Runnable that, when run, logs out through the fragment's host activity if that host is the
 * student or the teacher home activity; any other host, or no host, leaves it doing nothing.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import com.norvaro.madrasatiApp.student.homeStudent.HomeStudentActivity;

class HomeRefreshRunnable2 implements Runnable {
    final TeacherHomeFragment2 fragment;

    HomeRefreshRunnable2(TeacherHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) fragment.getActivity()).logout();
        } else if (fragment.getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) fragment.getActivity()).logout();
        }
    }
}
