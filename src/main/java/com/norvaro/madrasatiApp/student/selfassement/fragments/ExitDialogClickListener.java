/*
 * Click listener that first dismisses the SweetAlert dialog with animation, then calls
 * onBackPressed on the fragment's activity if the fragment is still attached.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ExitDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
    final QuestionsAnswerFragment fragment;

    ExitDialogClickListener(QuestionsAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
      sweetAlertDialog.dismissWithAnimation();
      if (fragment.getActivity() != null) {
        fragment.getActivity().onBackPressed();
      }
    }
}
