/*
 * Downloads a PDF attachment when its button is clicked and shows a progress dialog, which is
 * handed to FileDownloadCallback2 together with this listener. The file's path or URL is made
 * absolute, and the download is saved under an LMS folder in external storage, named after the
 * last segment of the file's name.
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

class DownloadFileClickListener implements View.OnClickListener {
  final CommentView view;
  final File file;

  DownloadFileClickListener(CommentView commentView, File attachment) {
    view = commentView;
    file = attachment;
  }
  
  @Override
  public void onClick(View clickedView) {
    SweetAlertDialog sweetAlertDialog = (new SweetAlertDialog(view.getContext(), SweetAlertDialog.PROGRESS_TYPE)).setTitleText("").setContentText("يتم التحميل الآن");
    sweetAlertDialog.show();
    ANRequest.DownloadBuilder downloadBuilder = AndroidNetworking.download(AppUtils.toAbsoluteUrl(file.getPathOrUrl()), Environment.getExternalStorageDirectory() + "/LMS", lastPathSegment(file.getName()));
    downloadBuilder.setTag("downloadTest");
    downloadBuilder.setPriority(Priority.MEDIUM);
    ANRequest request = downloadBuilder.build();
    request.setDownloadProgressListener(new SilentDownloadProgressListener(this));
    request.startDownload(new FileDownloadCallback2(this, sweetAlertDialog));
  }

  /**
   * Keeps only the part after the last separator, so "docs/a/report.pdf" becomes "report.pdf" and
   * the file lands directly in the LMS folder; null stays null.
   */
  private static String lastPathSegment(String name) {
    return name == null ? null : new java.io.File(name).getName();
  }
}
