package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoVideo;

/**
 * Second lookup used when the Vimeo model has no download links. The loading dialog is dismissed
 * on both success and failure; a failure also says the file is not available.
 */
class VideoUrlCallback implements OnVimeoExtractionListener {
    final VimeoVideoCallback videoCallback;

    VideoUrlCallback(VimeoVideoCallback vimeoVideoCallback) {
        videoCallback = vimeoVideoCallback;
    }

    @Override
    public void onSuccess(VimeoVideo response) {

        LearningResourceView itemView = videoCallback.itemView;
        AppUtils.dismissLoadingDialog(itemView.progressDialog, itemView.context);

        Intent intent = new Intent(videoCallback.itemView.context, MyPlayerActivity.class);
        // The player receives the value stored under the "360p" key, or another stream if absent.
        intent.putExtra("VideoUrl", AppUtils.videoStream(response.getStreams()));
        videoCallback.itemView.context.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable error) {
        LearningResourceView itemView = videoCallback.itemView;
        AppUtils.dismissLoadingDialog(itemView.progressDialog, itemView.context);
        App.showMessage("الملف غير متوفر");
    }
}
