/*
 * Forwards a previous-button tap to openPreviousLesson, which passes the current items to the tabs
 * activity before going back one tab.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    private final LessonContentFragment fragment;

    PreviousClickListener(LessonContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openPreviousLesson();
    }
}
