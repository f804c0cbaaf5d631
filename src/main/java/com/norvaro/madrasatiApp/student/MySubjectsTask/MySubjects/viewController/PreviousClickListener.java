/*
 * Forwards a click to the fragment's previousTab, which moves to the previous tab only when the
 * host activity is a LessonItemsTabsActivity.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final SubjectPdfFragment owner;

    PreviousClickListener(SubjectPdfFragment fragment) {

        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.previousTab();
    }
}
