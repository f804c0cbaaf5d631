package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonContent;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

class VideoUrlCallback implements uk.breedrapps.vimeoextractor.OnVimeoExtractionListener {
    private final VimeoVideoCallback callback;

    VideoUrlCallback(VimeoVideoCallback callback) {
        this.callback = callback;
    }

    /**
     * The loading dialog is closed on both success and failure. On success, the entry stored under
     * the 360p key is played, or another stream if that key is absent.
     */
    @Override
    public void onSuccess(uk.breedrapps.vimeoextractor.VimeoVideo video) {
        LessonContentRowView lessonContentRowView = this.callback.row;
        AppUtils.dismissLoadingDialog(lessonContentRowView.progressDialog, lessonContentRowView.getContext());
        Intent intent = new Intent(lessonContentRowView.context, MyPlayerActivity.class);
        intent.putExtra("VideoUrl", AppUtils.videoStream(video.getStreams()));
        lessonContentRowView.context.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure closes the dialog and shows the same message as a failed Vimeo lookup.
        LessonContentRowView lessonContentRowView = this.callback.row;
        AppUtils.dismissLoadingDialog(lessonContentRowView.progressDialog, lessonContentRowView.getContext());
        App.showMessage("الملف غير متوفر");
    }
}
