/*
 * Starts a download of a post's attached file when its view is tapped, and shows a progress dialog
 * while it runs. The file's path or URL is made absolute and passed through ApiHost.apply. The
 * file is saved under its last name segment. FileDownloadProgressListener and FileDownloadCallback
 * keep a reference back to this listener to reach the activity and the file.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.os.Environment;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

// Downloads the post's attached file into the "LMS" folder
class FileDownloadClickListener implements View.OnClickListener {
    final PostDetailActivity activity;
    final File file;

    FileDownloadClickListener(PostDetailActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // The progress dialog is handed to FileDownloadCallback, which dismisses it when the
        // download succeeds or fails.
        SweetAlertDialog dialog = new SweetAlertDialog(
                activity, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("")
                .setContentText("يتم التحميل الآن");
        dialog.show();

        ANRequest.DownloadBuilder downloadBuilder = AndroidNetworking.download(
                com.norvaro.madrasatiApp.common.http.ApiHost.apply(AppUtils.toAbsoluteUrl(file.getPathOrUrl())),
                Environment.getExternalStorageDirectory() + "/LMS",
                baseName(file.getName()));
        downloadBuilder.setTag("downloadTest");
        downloadBuilder.setPriority(Priority.MEDIUM);

        ANRequest downloader = downloadBuilder.build();
        downloader.setDownloadProgressListener(new FileDownloadProgressListener(this));
        downloader.startDownload(new FileDownloadCallback(this, dialog));
    }

    private static String baseName(String name) {
        // Drops any directory part, so "docs/a.pdf" is saved as "a.pdf" directly inside LMS; a
        // null name stays null.
        return name == null ? null : new java.io.File(name).getName();
    }
}
