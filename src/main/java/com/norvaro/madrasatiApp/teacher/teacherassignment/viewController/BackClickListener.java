/*
 * Forwards clicks to goBack() on the held AddTecherAssignmentActivity_, which runs the default
 * back-press handling.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AddTecherAssignmentActivity_ owner;

    BackClickListener(AddTecherAssignmentActivity_ activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.goBack();
    }
}
