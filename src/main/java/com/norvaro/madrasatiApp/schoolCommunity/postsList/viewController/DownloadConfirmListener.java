package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.os.Environment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.AppUtils;

import java.io.File;

/**
 * Opens the file at external storage /LMS/ plus the last path segment of listener.file's name, the
 * name the download saved it under.
 */
class DownloadConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final DownloadCallback callback;

    DownloadConfirmListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        AppUtils.openFile(
                new File(Environment.getExternalStorageDirectory() +
                        "/LMS", new File(callback.listener.file.getName()).getName()
                ),
                callback.listener.postItem.getContext()
        );
    }
}
