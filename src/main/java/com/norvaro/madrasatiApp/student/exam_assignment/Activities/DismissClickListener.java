/*
 * Confirm-button handler for the activity info dialog built by ActivityListFragment; it only
 * closes that dialog with its animation.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {

    final ActivityListFragment fragment;

    DismissClickListener(ActivityListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();

    }

}
