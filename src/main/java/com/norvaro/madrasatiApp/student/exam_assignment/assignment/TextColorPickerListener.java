package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

class TextColorPickerListener
    implements top.defaults.colorpicker.i_2.b_2
{

    final AssignmentActivity activity;

    TextColorPickerListener(AssignmentActivity activity) {
        this.activity = activity;
    }

    public void a(int color) {
        activity.editor.updateTextColor(AssignmentActivity.access$5100(activity, color));
    }

    public void a(int color, boolean fromUser) {
        return ;
    }

}
