/*
 * Forwards a click on the popup's send button to onSend, which checks the body before saving and
 * dismissing.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.view.View;

class SendClickListener implements View.OnClickListener {

    final pop_up_add_preparation_ popup;

    SendClickListener(pop_up_add_preparation_ popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.onSend();
    }
}
