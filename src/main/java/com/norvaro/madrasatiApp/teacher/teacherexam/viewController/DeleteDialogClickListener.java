/*
 * Handles a dialog button for an exam row by closing the dialog first, then asking the row to
 * toggle that exam by its id.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import android.content.DialogInterface;

class DeleteDialogClickListener
  implements DialogInterface.OnClickListener
{
  final TeacherExamRowView row;
  
  DeleteDialogClickListener(TeacherExamRowView r)
  {
    row = r;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    row.requestToggle(row.exam.getId());
  }
}
