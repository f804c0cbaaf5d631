/*
 * Closes a SweetAlert dialog with its animation when the dialog's button is clicked; nothing else
 * happens.
 */
package com.norvaro.madrasatiApp.teacher.teacherexam.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissClickListener
  implements SweetAlertDialog.OnSweetClickListener
{
  final TeacherExamRowView row;
  
  DismissClickListener(TeacherExamRowView r)
  {
    row = r;
  }
  
  @Override
  public void onClick(SweetAlertDialog sweetAlertDialog)
  {
    sweetAlertDialog.dismissWithAnimation();
  }
}
