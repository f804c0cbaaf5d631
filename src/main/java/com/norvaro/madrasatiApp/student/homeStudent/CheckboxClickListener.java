/*
 * Forwards a click on the checkbox row to the popup's checkbox_layout, which toggles the checkbox.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {
    final pop_up_behavior_and_diligence_ owner;

    CheckboxClickListener(pop_up_behavior_and_diligence_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.checkbox_layout();
    }
}
