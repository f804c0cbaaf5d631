package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog, then asks the server to change the row's activity status by id.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final TeacherActivityListRow row;

    ConfirmDeleteListener(TeacherActivityListRow row) {
        this.row = row;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        row.requestDetails(row.activity.getId());
    }
}
