/*
 * Forwards a click on the save button to the popup's onConfirm, which checks the box and starts
 * the confirmation request.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final pop_up_behavior_and_diligence_ owner;

    SaveClickListener(pop_up_behavior_and_diligence_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.onConfirm();
    }
}
