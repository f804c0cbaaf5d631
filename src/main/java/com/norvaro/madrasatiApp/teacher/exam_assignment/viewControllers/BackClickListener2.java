/*
 * Passes each click on the view it is attached to into the goBack method of the activity given at
 * construction.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final ExamActivity_ activity;

    BackClickListener2(ExamActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBack();
    }
}
