package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final SubjectPdfFragment الشيء;

    PreviousClickListener(SubjectPdfFragment subjectPdfFragment) {

        الشيء = subjectPdfFragment;
    }

    @Override
    public void onClick(View v) {
        الشيء.previousTab();
    }
}
