package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.base.AppUtils;

import network.ApiResponse;
import network.ResponseCallback;

/**
 * Second lookup used when the Vimeo model has no download links. The loading dialog is dismissed
 * on both success and failure.
 */
class VideoUrlCallback implements ResponseCallback {
    final VimeoVideoCallback videoCallback;

    VideoUrlCallback(VimeoVideoCallback vimeoVideoCallback) {
        videoCallback = vimeoVideoCallback;
    }

    @Override
    public void onSuccess(ApiResponse response) {

        LearningResourceView itemView = videoCallback.itemView;
        AppUtils.dismissLoadingDialog(itemView.progressDialog, itemView.context);

        Intent intent = new Intent(videoCallback.itemView.context, MyPlayerActivity.class);
        // The player receives the value stored under the "360p" key.
        intent.putExtra("VideoUrl", (String) response.getData().get("360p"));
        videoCallback.itemView.context.startActivity(intent);
    }

    @Override
    public void onFailure(Throwable error) {
        LearningResourceView itemView = videoCallback.itemView;
        AppUtils.dismissLoadingDialog(itemView.progressDialog, itemView.context);
    }
}
