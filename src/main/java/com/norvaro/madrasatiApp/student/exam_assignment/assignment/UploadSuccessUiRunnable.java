/*
 * Runs as the upload success dialog's action and updates the activity's attachment views: done
 * icon on the upload button, visible file card, the file name and its extension.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.assignment;

import android.view.View;

import com.norvaro.madrasatiApp.R;

class UploadSuccessUiRunnable
    implements Runnable
{

    final UploadFileCallback callback;

    UploadSuccessUiRunnable(UploadFileCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.activity.uploadButton.setImageResource(R.drawable.ic_upload_file_done);
        callback.activity.fileCard.setVisibility(View.VISIBLE);
        callback.activity.fileNameText.setText(callback.file.getName());
        // Shows the file extension; files without one show nothing.
        int extensionStart = callback.file.getPath().lastIndexOf(".");
        // lastIndexOf scans the full path, e.g. "/docs/report.pdf" gives ".pdf".
        callback.activity.fileSizeText.setText(extensionStart >= 0 ? callback.file.getPath().substring(extensionStart) : "");
    }

}
