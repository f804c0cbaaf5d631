/*
 * Forwards a click to the fragment's nextTab, which moves to the next tab only when the host
 * activity is a LessonItemsTabsActivity.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final SubjectPdfFragment owner;

    NextClickListener(SubjectPdfFragment fragment) {

        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.nextTab();
    }
}
