/*
 * Runnable that, when run, logs out through the fragment's host activity if that host is a
 * BaseActivity; when detached, getActivity() is null and nothing happens.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import com.norvaro.madrasatiApp.common.base.BaseActivity;

class ActivityRefresher implements Runnable {

    final HomeStudentFragment fragment;

    ActivityRefresher(HomeStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).logout();
        }
    }
}
