/*
 * Confirm action of the download prompt: it closes the prompt and opens the downloaded file from
 * external storage. It rebuilds the same LMS folder and base name that FileDownloadClickListener
 * used as the save target, so the two must stay in step.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.os.Environment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.AppUtils;

import java.io.File;

class SaveFileConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final FileDownloadCallback downloadCallback;

    SaveFileConfirmListener(FileDownloadCallback callback) {
        this.downloadCallback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        File file = new File(Environment.getExternalStorageDirectory()
                + "/LMS", baseName(downloadCallback.clickListener.file.getName()));
        AppUtils.openFile(file, downloadCallback.clickListener.activity);
    }

    private static String baseName(String name) {
        return name == null ? null : new File(name).getName();
    }
}
