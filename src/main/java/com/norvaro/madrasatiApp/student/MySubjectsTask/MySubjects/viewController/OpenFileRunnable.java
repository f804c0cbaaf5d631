package com.norvaro.madrasatiApp.student.MySubjectsTask.MySubjects.viewController;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvaro.madrasatiApp.common.App;

import java.io.File;

/**
 * Posted on completion. It marks the row as downloaded and opens the file in PDFViewActivity.
 */
class OpenFileRunnable implements Runnable {
    final SubjectDownloadListener listener;

    OpenFileRunnable(SubjectDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Does nothing if the row's progress view is gone.
        if (listener.view.progressView != null) {
            listener.view.progressView.setVisibility(View.GONE);
            listener.view.statusView.setVisibility(View.VISIBLE);

            listener.view.statusView.setText("تم التحميل");
            ir.siaray.downloadmanagerplus.model.DownloadItem item = ir.siaray.downloadmanagerplus.classes.Downloader.getDownloadItem(App.appContext, "" + listener.view.fileName);

            // The viewer starts only when a record exists for fileName and the file named by
            // item.getFilePath() is on disk. Otherwise only the status text changes.
            if (item != null && (new File(item.getFilePath()).exists())) {
                Uri path = Uri.fromFile(new File(item.getFilePath()));

                // Setting the intent for pdf reader
                Intent pdfIntent = new Intent(listener.view.context, PDFViewActivity.class);
                pdfIntent.setAction(Intent.ACTION_VIEW);
                pdfIntent.setData(path);
                pdfIntent.putExtra("BookName", listener.view.subjectBook.getTitle());
                listener.view.context.startActivity(pdfIntent);
            }
        }
    }
}
