package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
  private final TeacherAssignmentRowBase fragment;

  DeleteConfirmClickListener(TeacherAssignmentRowBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog is dismissed before the toggle request starts. The id is read at click time from whatever
    // assignment the row holds then.
    dialog.dismiss();
    TeacherAssignmentRowBase.toggleOnServer(fragment, fragment.assignment.getId());
  }
}
