/*
 * When run, logs out through the fragment's activity; the home fragments use it as the action of
 * their error message.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import androidx.fragment.app.Fragment;

import com.norvaro.madrasatiApp.common.base.BaseActivity;

class LogoutRunnable implements Runnable {
    final Fragment fragment;


    LogoutRunnable(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A fragment with no activity, or with a host that is not a BaseActivity, does nothing
        // here.
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).logout();
        }
    }
}
