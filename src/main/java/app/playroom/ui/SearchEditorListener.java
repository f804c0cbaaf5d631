package app.playroom.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {

    final PlayroomFragment fragment;

    SearchEditorListener(PlayroomFragment searchEditorListener) {
        fragment = searchEditorListener;
    }

    @Override
    public boolean onEditorAction(TextView exp, int i, KeyEvent evt) {
        // 3 is the keyboard's search action
        if (i == 3) {
            fragment.performSearch();
            // Returning true marks the action handled; every other action falls through to default
            // handling.
            return true;
        }
        return false;
    }
}
