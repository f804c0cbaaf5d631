/*
 * Runs the bound fragment's performSearch on each click of the search button it is attached to.
 */
package app.playroom.ui;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final BoundPlayroomFragment fragment;

    SearchClickListener(BoundPlayroomFragment playroomFragment) {
        fragment = playroomFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.performSearch();
    }
}
