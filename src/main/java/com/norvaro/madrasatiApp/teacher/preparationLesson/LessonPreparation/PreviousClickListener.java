/*
 * Click handler for the previous button; through submitDrafts it copies the edited texts into the
 * host activity and moves one tab back.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonPreparation;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final LessonPreparationFragment fragment;

    PreviousClickListener(LessonPreparationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.submitDrafts();
    }
}
