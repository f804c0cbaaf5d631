/*
 * Forwards taps on the search button to the fragment's onSearchAction, which hides the keyboard
 * and filters the list.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SupervisorSchoolsViewFragment fragment;

    SearchClickListener(SupervisorSchoolsViewFragment supervisorSchoolsViewFragment) {
        this.fragment = supervisorSchoolsViewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onSearchAction();
    }
}
