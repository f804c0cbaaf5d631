/*
 * Reapplies the schools filter on every change to the search text, so each keystroke filters
 * again. The before and after hooks do nothing.
 */
package com.norvaro.madrasatiApp.supervisor.homeSupervisor;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final SupervisorSchoolsFragment fragment;

    SearchTextWatcher(SupervisorSchoolsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.filterSchools();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
