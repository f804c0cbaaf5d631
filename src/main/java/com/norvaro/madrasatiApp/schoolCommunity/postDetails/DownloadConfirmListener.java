/*
 * Acts as the confirm action of the open-the-file prompt. It closes the dialog, then opens the
 * downloaded file from external storage through AppUtils.openFile with the clicked view's context,
 * but only when the resolved path stays inside the LMS folder.
 */
package com.norvaro.madrasatiApp.schoolCommunity.postDetails;

import android.os.Environment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.IOException;

class DownloadConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final FileDownloadCallback2 callback;

    DownloadConfirmListener(FileDownloadCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // The file is looked up by the last segment of its name in the LMS folder of external storage.
        File baseDir = new File(Environment.getExternalStorageDirectory() + "/LMS");
        // Wrapping the name in a File and taking getName drops any directory part, so "docs/a.pdf"
        // becomes "a.pdf".
        File file = new File(baseDir, new File(callback.holder.file.getName()).getName());
        if (!isInsideDir(baseDir, file)) return;
        com.norvaro.madrasatiApp.common.AppUtils.openFile(file, callback.holder.view.getContext());
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The appended separator
     * keeps a sibling such as LMS2 from passing, and any IOException counts as outside, so nothing
     * opens.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
