/*
 * Triggers the activity's onSearchSubmit when the keyboard's search action fires, the same method
 * the search button calls.
 */
package com.norvaro.madrasatiApp.teacher.mystudents.viewControllers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener{
    final MyStudentListActivity activity;
    SearchActionListener(MyStudentListActivity ctx) {
        this.activity=ctx;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            activity.onSearchSubmit();
            // True marks the search action handled; other actions return false and keep their
            // default handling.
            return true;
        }
        return false;
    }
}
