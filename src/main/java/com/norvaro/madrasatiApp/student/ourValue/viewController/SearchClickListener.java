/*
 * Runs the owning fragment's search when the search button is tapped, hiding the keyboard and
 * reloading page 1.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final OurValueFragment owner;

    SearchClickListener(OurValueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.performSearch();
    }
}
