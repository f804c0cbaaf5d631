/*
 * Same SweetAlertDialog click handler: tapping the button closes the dialog with its animation; it
 * holds the list fragment that created it.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.fragments;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissSweetClickListener2 implements SweetAlertDialog.OnSweetClickListener {
   final ExamAssignmentListFragment fragment;

   DismissSweetClickListener2(ExamAssignmentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(SweetAlertDialog dialog) {
      dialog.dismissWithAnimation();
   }
}
