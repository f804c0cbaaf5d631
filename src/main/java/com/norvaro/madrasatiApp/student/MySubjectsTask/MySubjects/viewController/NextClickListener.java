package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final SubjectPdfFragment الشيء;

    NextClickListener(SubjectPdfFragment subjectPdfFragment) {

        الشيء = subjectPdfFragment;
    }

    @Override
    public void onClick(View v) {
        الشيء.nextTab();
    }
}
