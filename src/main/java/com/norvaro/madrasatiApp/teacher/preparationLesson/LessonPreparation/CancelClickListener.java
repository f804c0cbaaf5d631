/*
 * Forwards a click on the popup's cancel button to onCancel, which only dismisses the dialog
 * without saving the body.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final pop_up_add_preparation_ popup;

    CancelClickListener(pop_up_add_preparation_ popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.onCancel();
    }
}
