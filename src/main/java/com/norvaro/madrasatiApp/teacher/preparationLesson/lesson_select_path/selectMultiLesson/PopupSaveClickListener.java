/*
 * Click listener for the popup's save view; each click calls the popup's save handler, which
 * dismisses the dialog.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_select_path.selectMultiLesson;

import android.view.View;

class PopupSaveClickListener
        implements View.OnClickListener {
    final SelectMultiLessonPopup_ popup;

    PopupSaveClickListener(SelectMultiLessonPopup_ popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.onSaveClicked();

    }

}
