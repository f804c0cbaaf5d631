/*
 * Forwards every click on its view to onBackClicked of the activity it was built with.
 */
package com.norvaro.madrasatiApp.principle.StudentsDegrees.viewControllers;

import android.view.View;

class StudentDegreesBackListener implements View.OnClickListener{

    final SubjectDegreeListActivity_ activity;

    StudentDegreesBackListener(SubjectDegreeListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked();
    }
}
