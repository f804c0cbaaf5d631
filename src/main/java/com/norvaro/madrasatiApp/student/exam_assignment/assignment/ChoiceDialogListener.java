/*
 * Handles the attachment choice sheet: the sheet is dismissed first, then button 0 starts image
 * picking and button 1 document picking.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

class ChoiceDialogListener
    implements com.baoyz.actionsheet.ActionSheet.ActionSheetListener
{

    final AssignmentActivity activity;

    ChoiceDialogListener(AssignmentActivity activity) {
        this.activity = activity;
    }

    public void onOtherButtonClick(com.baoyz.actionsheet.ActionSheet dialog, int which) {
        dialog.dismiss();
        // Any other index only closes the sheet.
        if (which == 0) {
            activity.pickImage();
        } else if (which == 1) {
            activity.pickDocument();
        }
    }

    public void onDismiss(com.baoyz.actionsheet.ActionSheet dialog, boolean isChecked) {
        return ;
    }

}
