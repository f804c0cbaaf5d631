/*
 * Reruns the owner's search when the keyboard's search action fires in a text field; afterViews
 * attaches it to searchInput.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {
    final StudentsDegreeListActivity owner;

    SearchEditorListener(StudentsDegreeListActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed (true); any other action returns false so the text
        // field handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.searchAgain();
            return true;
        }
        return false;
    }
}
