/*
 * Confirm handler for a row's already-solved dialog. It opens the result screen with the row's
 * written answer text and total grade, flagged as an activity. The activity is read from the row
 * at click time, so it reflects whatever item the row holds then.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedulNewDesign.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;

class ViewResultClickListener implements SweetAlertDialog.OnSweetClickListener {
    final ScheduleProjectListRow row;

    ViewResultClickListener(ScheduleProjectListRow row) {
        this.row = row;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        AssignmentViewResultActivity_.intentBuilder(App.getCurrentActivity())
                .data(row.activity.getAnswerText())
                .grade(row.activity.getTotalGrad())
                .isActivity(true).start();

    }
}
