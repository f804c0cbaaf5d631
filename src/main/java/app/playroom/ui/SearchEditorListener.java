/*
 * Runs the fragment's search when the keyboard's search action fires and reports the event as
 * handled. Any other action returns false, so default handling still applies.
 */
package app.playroom.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {

    final PlayroomFragment fragment;

    SearchEditorListener(PlayroomFragment searchEditorListener) {
        fragment = searchEditorListener;
    }

    @Override
    public boolean onEditorAction(TextView exp, int i, KeyEvent evt) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            fragment.performSearch();
            return true;
        }
        return false;
    }
}
