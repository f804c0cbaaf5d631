/*
 * Forwards clicks to submit() on the held AddTecherAssignmentActivity_, which validates the form
 * and posts it.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final AddTecherAssignmentActivity_ owner;

    SaveClickListener(AddTecherAssignmentActivity_ activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.submit();
    }
}
