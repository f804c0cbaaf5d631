/*
 * Closes the SweetAlertDialog with its dismiss animation when its button is clicked; nothing else
 * follows the click.
 */
package com.norvaro.madrasatiApp.teacher.teacherassignment.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissAnimationClickListener implements SweetAlertDialog.OnSweetClickListener {
  private final TeacherAssignmentRowBase fragment;

  DismissAnimationClickListener(TeacherAssignmentRowBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(SweetAlertDialog dialog) {
    dialog.dismissWithAnimation();
  }
}
