/*
 * Runs the supervisor schools filter when the keyboard's search action is pressed. It returns true
 * to consume that action, and false for every other action so default handling continues.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {


    final SupervisorSchoolsFragment fragment;

    EditorActionListener(SupervisorSchoolsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            fragment.filterSchools();

            return true;
        }
        return false;
    }
}
