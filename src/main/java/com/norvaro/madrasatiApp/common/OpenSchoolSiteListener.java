package com.norvaro.madrasatiApp.common;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm listener of showConfirmDialog ("الذهاب للموقع"): dismisses, then opens the school site.
 */
class OpenSchoolSiteListener implements SweetAlertDialog.OnSweetClickListener {
    static final String SCHOOL_SITE_URL = "https://schools.example/";

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        AppUtils.openUrl(sweetAlertDialog.getContext(), SCHOOL_SITE_URL);
    }
}
