/*
 * Click listener for the search button that calls performSearch on the host fragment, the same
 * path the keyboard search action takes.
 */
package com.norvaro.madrasatiApp.student.ralmeFen.viewControllers;

import android.view.View;

class RalmeFenSearchClickListener implements View.OnClickListener {
    final RalmeFenHostFragment fragment;

    RalmeFenSearchClickListener(RalmeFenHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.performSearch();
    }
}
