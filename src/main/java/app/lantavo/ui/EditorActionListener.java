/*
 * Starts a search on the owning LantaVoFragment when the keyboard's search action fires; every
 * other editor action is reported as unhandled.
 */
package app.lantavo.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final LantaVoFragment fragment;

    EditorActionListener(LantaVoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            fragment.search();
            // Returning true marks the action as consumed.
            return true;
        }
        return false;
    }
}
