/*
 * Dialog button handler that closes the dialog, then passes the row's exam id or assignment id to
 * requestToggle.
 */
package com.norvaro.madrasatiApp.teacher.exam_assignment.viewControllers;

import android.content.DialogInterface;

class ConfirmDeleteListener
    implements DialogInterface.OnClickListener
{

    final ExamAssignmentRowView owner;

    ConfirmDeleteListener(ExamAssignmentRowView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // owner.isExam picks which object's id is sent, so the matching exam or assignment must be
        // non-null.
        if (owner.isExam) {
            owner.requestToggle(owner.exam.getmPk_i_id());
        } else {
            owner.requestToggle(owner.assignment.getmPk_i_id());
        }
    }

}
