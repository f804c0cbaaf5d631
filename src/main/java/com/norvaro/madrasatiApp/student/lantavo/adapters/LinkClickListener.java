/*
 * Forwards each click on a row's link button to openLink on the row_self_development_ that created
 * it.
 */
package com.norvaro.madrasatiApp.student.lantavo.adapters;

import android.view.View;

class LinkClickListener implements View.OnClickListener {

    final row_self_development_ owner;

    LinkClickListener(row_self_development_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openLink();
    }

}
