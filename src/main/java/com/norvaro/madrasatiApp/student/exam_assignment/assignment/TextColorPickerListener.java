/*
 * Colour picker observer: only the final pick is applied, formatted by
 * AssignmentActivity.formatColor and passed to the editor's text colour; live changes through
 * onColor are ignored.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

class TextColorPickerListener
    extends top.defaults.colorpicker.ColorPickerPopup.ColorPickerObserver
{

    final AssignmentActivity activity;

    TextColorPickerListener(AssignmentActivity activity) {
        this.activity = activity;
    }

    public void onColorPicked(int color) {
        activity.editor.updateTextColor(AssignmentActivity.formatColor(activity, color));
    }

    public void onColor(int color, boolean fromUser) {
        return ;
    }

}
