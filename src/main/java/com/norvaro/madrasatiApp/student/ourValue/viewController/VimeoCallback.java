package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

/**
 * Second route to a playable URL for a Vimeo video. It always closes the loading dialog first,
 * then opens MyPlayerActivity with the "360p" entry, or another stream if that one is absent.
 */
class VimeoCallback implements uk.breedrapps.vimeoextractor.OnVimeoExtractionListener {
    final VimeoVideoCallback owner;

    VimeoCallback(VimeoVideoCallback vimeoVideoCallback) {
        this.owner = vimeoVideoCallback;
    }

    @Override
    public void onSuccess(uk.breedrapps.vimeoextractor.VimeoVideo response) {
        AppUtils.dismissLoadingDialog(owner.owner.loadingDialog,owner.owner.context);
        Intent playerIntent = new Intent(owner.owner.context,MyPlayerActivity.class);
        // Play the 360p quality of the video, or another quality if it is absent
        playerIntent.putExtra("VideoUrl", AppUtils.videoStream(response.getStreams()));
        owner.owner.context.startActivity(playerIntent);

    }

    @Override
    public void onFailure(Throwable throwable) {
        // On failure, the dialog is closed and the same message as a failed Vimeo lookup is shown.
        AppUtils.dismissLoadingDialog(owner.owner.loadingDialog,owner.owner.context);
        App.showMessage("الملف غير متوفر");


    }
}
