package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoVideo;

/**
 * Fallback listener, used when the video has no download files.
 */
class VideoUrlCallback implements OnVimeoExtractionListener {
    final VimeoVideoCallback vimeoCallback;

    VideoUrlCallback(VimeoVideoCallback vimeoCallback) {
        this.vimeoCallback = vimeoCallback;
    }

    @Override
    public void onSuccess(VimeoVideo videoUrlsResponse) {
        AppUtils.dismissLoadingDialog(vimeoCallback.fragment.vimeoLoadingDialog, vimeoCallback.fragment.context);
        Intent intent = new Intent(vimeoCallback.fragment.context, MyPlayerActivity.class);
        // The "360p" stream is read. If that key is absent, another stream is used.
        intent.putExtra("VideoUrl", AppUtils.videoStream(videoUrlsResponse.getStreams()));
        vimeoCallback.fragment.context.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable error) {
        // Failure closes the dialog and shows the same message as a failed Vimeo lookup.
        AppUtils.dismissLoadingDialog(vimeoCallback.fragment.vimeoLoadingDialog, vimeoCallback.fragment.context);
        App.showMessage("الملف غير متوفر");
    }
}
