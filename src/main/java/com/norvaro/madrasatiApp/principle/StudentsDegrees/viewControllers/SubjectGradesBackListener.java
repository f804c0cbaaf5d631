/*
 * Forwards every click on its view to onBackClicked of the activity it was built with.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.view.View;

class SubjectGradesBackListener implements View.OnClickListener{

    final SubjectGradesBarchart_ activity;

    SubjectGradesBackListener(SubjectGradesBarchart_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked();
    }
}
