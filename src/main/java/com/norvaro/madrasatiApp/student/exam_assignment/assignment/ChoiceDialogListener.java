package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

class ChoiceDialogListener
    implements c.b.a.d_2.a_2
{

    final AssignmentActivity activity;

    ChoiceDialogListener(AssignmentActivity activity) {
        this.activity = activity;
    }

    public void a(c.b.a.d_2 dialog, int which) {
        dialog.d();
        if (which == 0) {
            activity.pickImage();
        } else if (which == 1) {
            activity.pickDocument();
        }
    }

    public void a(c.b.a.d_2 dialog, boolean isChecked) {
        return ;
    }

}
