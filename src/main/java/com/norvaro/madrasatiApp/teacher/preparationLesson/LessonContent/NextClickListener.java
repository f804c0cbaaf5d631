/*
 * Forwards a next-button tap to openNextLesson, which hands over the selected items and switches
 * tabs.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    private final LessonContentFragment fragment;

    NextClickListener(LessonContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openNextLesson();
    }
}
