/*
 * Turns the keyboard's search action in a text field into a call to the fragment's onSearch.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final BaseEnrichmentsFragment enrichmentsFragment;

    EditorActionListener(BaseEnrichmentsFragment baseEnrichmentsFragment) {
        super();
        this.enrichmentsFragment = baseEnrichmentsFragment;

    }

    /**
     * Returns true only for the search action, marking the event handled; other actions return
     * false so the default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.enrichmentsFragment.onSearch();
            return true;
        }
        return false;
    }

}
