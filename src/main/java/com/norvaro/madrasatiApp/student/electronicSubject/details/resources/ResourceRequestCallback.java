/*
 * Receives the result of the exam lookup that a resource row starts, and dismisses the progress
 * indicator the row opened on every outcome. A returned exam opens the exam instructions screen
 * only when it allows solving. Errors and failures both show the same short toast instead. All UI
 * work goes through the row's context, and progress is dismissed only when that context is a
 * BaseActivity.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.widget.Toast;

import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.electronicSubject.controller.ExamView;
import com.norvaro.madrasatiApp.student.electronicSubject.details.electronicSubjectExam.ExamInstructionsActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectError;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubjectExam;

import java.util.List;

class ResourceRequestCallback
        implements ExamView
{

    final ResourceRow row;

    ResourceRequestCallback(ResourceRow row) {
        this.row = row;
    }

    @Override
    public void showExam(ESubjectExam subjectExam) {
        if (row.getContext() instanceof BaseActivity){
            ((BaseActivity) row.getContext()).dismissProgress();
        }
        // An exam that does not allow solving leaves the user on the list with no message.
        if (subjectExam.isAllowSolveExam()){
            ExamInstructionsActivity_.builder(row.getContext()).setExam(subjectExam).start();
        }
    }

    @Override
    public void showErrors(List<ESubjectError> errors) {
        if (row.getContext() instanceof BaseActivity){
            ((BaseActivity) row.getContext()).dismissProgress();
        }
        Toast.makeText(row.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        if (row.getContext() instanceof BaseActivity){
            ((BaseActivity) row.getContext()).dismissProgress();
        }
        Toast.makeText(row.getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
    }
}
