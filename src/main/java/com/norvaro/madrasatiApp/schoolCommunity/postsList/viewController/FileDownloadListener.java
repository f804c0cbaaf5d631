/*
 * Click handler for a downloadable attachment. It shows a progress dialog, then uses
 * AndroidNetworking to download the file into an LMS folder under external storage. The address is
 * the file's path or URL passed through AppUtils.toAbsoluteUrl and then ApiHost.apply, and the
 * saved name is the part after the last slash. The dialog is not dismissed here; it is handed to
 * DownloadCallback together with this listener.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postsList.viewController;

import android.os.Environment;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

class FileDownloadListener implements View.OnClickListener {

    final PostItemView postItem;
    final File file;

    FileDownloadListener(PostItemView postItemView, File file) {
        this.postItem = postItemView;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog pDialog = new SweetAlertDialog(postItem.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("").setContentText("يتم التحميل الآن");
        pDialog.show();
        ANRequest.DownloadBuilder builder = AndroidNetworking.download(com.norvaro.madrasatiApp.common.http.ApiHost.apply(AppUtils.toAbsoluteUrl(file.getPathOrUrl())), Environment.getExternalStorageDirectory() + "/LMS", downloadFileName(file.getName()));
        builder.setTag("downloadTest");
        builder.setPriority(Priority.MEDIUM);
        ANRequest request = builder.build();
        request.setDownloadProgressListener(new DownloadProgressListener(this));
        request.startDownload(new DownloadCallback(this, pDialog));
    }

    /**
     * Example: "files/a/report.pdf" gives "report.pdf". A name with no slash is kept whole,
     * because lastIndexOf returns -1 and -1 + 1 is 0. Null stays null.
     */
    private static String downloadFileName(String name) {
        if (name == null)
            return null;
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
