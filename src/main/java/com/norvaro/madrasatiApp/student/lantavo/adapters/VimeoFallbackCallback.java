package com.norvaro.madrasatiApp.student.lantavo.adapters;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

import videoextractor.ApiResponse;
import videoextractor.ResponseCallback;

/**
 * Fallback path for a Vimeo video that has no downloadable file; it plays a stream URL taken from
 * the extractor response.
 */
class VimeoFallbackCallback implements ResponseCallback {

    final VimeoVideoCallback owner;

    VimeoFallbackCallback(VimeoVideoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApiResponse response) {

        AppUtils.dismissLoadingDialog(owner.owner.progressDialog, owner.context);

        Intent intent = new Intent(owner.context, MyPlayerActivity.class);
        // Only the "360p" entry of the stream map is used.
        intent.putExtra("VideoUrl", (String) response.getStreams().get("360p"));
        owner.context.startActivity(intent);

    }

    @Override
    public void onFailure(Throwable error) {
        // Failure only closes the dialog; no message is shown.
        AppUtils.dismissLoadingDialog(owner.owner.progressDialog, owner.context);
    }

}
