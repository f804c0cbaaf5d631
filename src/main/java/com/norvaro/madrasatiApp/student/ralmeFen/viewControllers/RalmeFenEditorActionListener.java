/*
 * Runs the fragment's search when the keyboard's search action fires and returns true to mark the
 * event handled; any other action returns false, so default handling goes on.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RalmeFenEditorActionListener implements TextView.OnEditorActionListener {
    final RalmeFenFragment controller;
    RalmeFenEditorActionListener(RalmeFenFragment controller) {
        this.controller = controller;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            controller.performSearch();
            return true;
        }
        return false;
    }
}
