/*
 * Cancel handler for an exams dialog; it only dismisses the dialog with its animation and never
 * uses the stored fragment.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

class ExamsCancelListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
  final ExamsListFragment fragment;

  ExamsCancelListener(ExamsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sDialog) {
    sDialog.dismissWithAnimation();
  }
}
