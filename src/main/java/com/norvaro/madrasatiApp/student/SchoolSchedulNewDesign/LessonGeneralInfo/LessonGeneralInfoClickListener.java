/*
 * Forwards every click to openLessonUrl on the fragment it was built with.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.LessonGeneralInfo;

import android.view.View;

class LessonGeneralInfoClickListener
        implements View.OnClickListener {
    final LessonGeneralInfoFragment fragment;
    LessonGeneralInfoClickListener(LessonGeneralInfoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        this.fragment.openLessonUrl();
    }
}
