/*
 * Dialog button listener that dismisses the SweetAlert dialog with its animation, then triggers a
 * back-press on the fragment's activity only while the fragment is still attached.
 */
package com.norvaro.madrasatiApp.student.selfassement.fragments;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ExitActivityClickListener implements SweetAlertDialog.OnSweetClickListener {
    final QuestionsAnswerFragment fragment;

    ExitActivityClickListener(QuestionsAnswerFragment fragment) {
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
