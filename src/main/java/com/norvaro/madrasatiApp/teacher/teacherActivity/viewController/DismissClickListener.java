/*
 * Closes the SweetAlertDialog whose button was pressed, running its dismiss animation; it acts
 * only on the dialog passed to onClick.
 */
package com.norvaro.madrasatiApp.teacher.teacherActivity.viewController;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
    final TeacherActivityListFragmentBase controller;

    DismissClickListener(TeacherActivityListFragmentBase controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
