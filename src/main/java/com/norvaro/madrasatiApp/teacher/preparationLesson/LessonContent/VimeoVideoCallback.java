/*
 * Handles the Vimeo API reply for a row's video, closes the row's loading dialog on either
 * outcome, and starts MyPlayerActivity with the first download link. When there are no download
 * entries, it asks the extractor for streams and hands the result to VideoUrlCallback.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.content.Intent;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

class VimeoVideoCallback extends ModelCallback<Video> {
    final LessonContentRowView row;

    VimeoVideoCallback(LessonContentRowView row, Class modelClass) {
        super(modelClass);
        this.row = row;
    }

    @Override
    public void success(Video video) {
        LessonContentRowView lessonContentRowView = row;
        // The dialog is dismissed before either path, so none is showing while the extractor runs.
        AppUtils.dismissLoadingDialog(lessonContentRowView.progressDialog, lessonContentRowView.getContext());
        Log.d("Vimeo", video.name);
        Log.d("Vimeo", video.link);
        // no downloadable file: resolve the stream through the extractor instead
        if (video.getDownload() == null || video.getDownload().size() <= 0) {
            // The request URL is rebuilt from the vimeoId stored on the row.
            uk.breedrapps.vimeoextractor.VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + lessonContentRowView.vimeoId, "", new VideoUrlCallback(this));
            return;
        }
        Intent intent = new Intent(lessonContentRowView.context, MyPlayerActivity.class);
        // Uses the first entry in the order the API returned them.
        intent.putExtra("VideoUrl", video.getDownload().get(0).getLink());
        lessonContentRowView.context.startActivity(intent);
    }

    @Override
    public void failure(VimeoError vimeoError) {
        LessonContentRowView lessonContentRowView = row;
        // Any API error closes the dialog and shows one message.
        AppUtils.dismissLoadingDialog(lessonContentRowView.progressDialog, lessonContentRowView.getContext());
        App.showMessage("الملف غير متوفر");
    }
}
