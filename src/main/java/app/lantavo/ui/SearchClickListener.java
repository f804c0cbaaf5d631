/*
 * Runs the fragment's search on tap, the same path as the keyboard search action.
 */
package app.lantavo.ui;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final LantaVoViewFragment fragment;

    SearchClickListener(LantaVoViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.search();
    }
}
