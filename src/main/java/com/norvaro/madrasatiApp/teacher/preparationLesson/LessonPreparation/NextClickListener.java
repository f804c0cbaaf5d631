/*
 * Click handler for the next button; through saveDrafts it copies the edited texts into the host
 * activity and moves one tab forward.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final LessonPreparationFragment fragment;

    NextClickListener(LessonPreparationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveDrafts();
    }
}
