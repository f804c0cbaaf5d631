/*
 * Forwards a click on the popup's close button straight to dismissPopup, so the edited body is
 * discarded and never sent.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final pop_up_add_preparation_ popup;

    CloseClickListener(pop_up_add_preparation_ popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismissPopup();
    }
}
