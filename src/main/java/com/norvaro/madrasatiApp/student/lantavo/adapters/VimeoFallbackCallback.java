package com.norvaro.madrasatiApp.student.lantavo.adapters;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoVideo;

/**
 * Fallback path for a Vimeo video that has no downloadable file; it plays a stream URL taken from
 * the extractor response.
 */
class VimeoFallbackCallback implements OnVimeoExtractionListener {

    final VimeoVideoCallback owner;

    VimeoFallbackCallback(VimeoVideoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(VimeoVideo response) {

        AppUtils.dismissLoadingDialog(owner.owner.progressDialog, owner.context);

        Intent intent = new Intent(owner.context, MyPlayerActivity.class);
        // The "360p" entry of the stream map is used, or another stream if it is absent.
        intent.putExtra("VideoUrl", AppUtils.videoStream(response.getStreams()));
        owner.context.startActivity(intent);

    }

    @Override
    public void onFailure(Throwable error) {
        // Failure closes the dialog and shows the same message as a failed Vimeo lookup.
        AppUtils.dismissLoadingDialog(owner.owner.progressDialog, owner.context);
        App.showMessage("الملف غير متوفر");
    }

}
