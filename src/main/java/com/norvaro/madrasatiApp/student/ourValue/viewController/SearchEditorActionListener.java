/*
 * Starts a search when the keyboard's search action is pressed in the search field.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final OurValueListFragment owner;

    SearchEditorActionListener(OurValueListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true marks the search action as handled; any other action returns false, so
        // the field's default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.performSearch();
            return true;
        }
        return false;
    }
}
