package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

/**
 * Fallback listener, used when the video has no download files.
 */
class VideoUrlCallback implements VimeoHelper.VideoUrlListener {
    final VimeoVideoCallback vimeoCallback;

    VideoUrlCallback(VimeoVideoCallback vimeoCallback) {
        this.vimeoCallback = vimeoCallback;
    }

    @Override
    public void onSuccess(VimeoHelper.VideoUrlsResponse videoUrlsResponse) {
        AppUtils.dismissLoadingDialog(vimeoCallback.fragment.vimeoLoadingDialog, vimeoCallback.fragment.context);
        Intent intent = new Intent(vimeoCallback.fragment.context, MyPlayerActivity.class);
        // Only the "360p" stream is read. If that key is absent, the player receives no URL.
        intent.putExtra("VideoUrl", (String) videoUrlsResponse.getStreams().get("360p"));
        vimeoCallback.fragment.context.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable error) {
        // Failure only closes the dialog and shows no message.
        AppUtils.dismissLoadingDialog(vimeoCallback.fragment.vimeoLoadingDialog, vimeoCallback.fragment.context);
    }
}
