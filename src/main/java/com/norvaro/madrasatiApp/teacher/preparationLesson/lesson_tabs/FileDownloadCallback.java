/*
 * Handles the reply of a call that returns a TUserActivityFile. On success it passes a file path
 * and its full path to the activity's enrichmentDialog through setSelectedFile; otherwise it shows
 * an error dialog. Both outcomes first close the activity's progress indicator.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.lesson_tabs;

import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment.model.TUserActivityFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the download-file API: downloads the returned file, or shows the
 * backend's error message from TUserActivityFile.getStatus().
 */
class FileDownloadCallback implements Callback<TUserActivityFile> {
    final LessonItemsTabsActivity activity;

    FileDownloadCallback(LessonItemsTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TUserActivityFile> call, Response<TUserActivityFile> response) {
        // Closed before any branch, so the indicator never stays up, whichever message or file
        // result follows.
        activity.dismissProgress();
        if (response.body() == null) {
            App.showMessageWithType("\u062d\u062f\u062b \u062e\u0637\u0623 , \u062d\u0627\u0648\u0644 \u0641\u064a \u0648\u0642\u062a \u0644\u0627\u062d\u0642", SweetAlertDialog.ERROR_TYPE);
            return;
        }
        // Item types other than ENRICHMENT prefer filePath and fileFullPath. ENRICHMENT, a null
        // type or an empty filePath fall through to file and fullPath.
        if (activity.pendingTabItemType != null
                && activity.pendingTabItemType != LessonItemsTabsActivity.TabItemType.ENRICHMENT
                && !TextUtils.isEmpty(response.body().getFilePath())) {
            activity.enrichmentDialog.setSelectedFile(response.body().getFilePath(), response.body().getFileFullPath());
        } else if (!TextUtils.isEmpty(response.body().getFile())) {
            activity.enrichmentDialog.setSelectedFile(response.body().getFile(), response.body().getFullPath());
        } else if (response.body().getStatus() != null) {
            // The backend message is shown only when status is false and the message is non-empty.
            // A true status with no file, or an empty message, gets the fixed error text instead.
            if (!response.body().getStatus().getStatus() && !TextUtils.isEmpty(response.body().getStatus().getMessage())) {
                App.showMessageWithType(response.body().getStatus().getMessage(), SweetAlertDialog.ERROR_TYPE);
            } else {
                App.showMessageWithType("\u062d\u062f\u062b \u062e\u0637\u0623 , \u062d\u0627\u0648\u0644 \u0641\u064a \u0648\u0642\u062a \u0644\u0627\u062d\u0642", SweetAlertDialog.ERROR_TYPE);
            }
        } else {
            App.showMessageWithType("\u062d\u062f\u062b \u062e\u0637\u0623 , \u062d\u0627\u0648\u0644 \u0641\u064a \u0648\u0642\u062a \u0644\u0627\u062d\u0642", SweetAlertDialog.ERROR_TYPE);
        }
    }

    @Override
    public void onFailure(Call<TUserActivityFile> call, Throwable t) {
        // A transport failure gets the same fixed error text as an empty body.
        activity.dismissProgress();
        App.showMessageWithType("\u062d\u062f\u062b \u062e\u0637\u0623 , \u062d\u0627\u0648\u0644 \u0641\u064a \u0648\u0642\u062a \u0644\u0627\u062d\u0642", SweetAlertDialog.ERROR_TYPE);
    }
}
