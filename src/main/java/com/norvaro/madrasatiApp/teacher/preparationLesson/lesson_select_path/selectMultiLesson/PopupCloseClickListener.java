/*
 * Click listener that keeps the popup it was built for and sends every click to that popup's close
 * handler.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.view.View;

class PopupCloseClickListener
        implements View.OnClickListener {
    final SelectMultiLessonPopup_ popup;

    PopupCloseClickListener(SelectMultiLessonPopup_ popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.onCloseClicked();

    }

}
