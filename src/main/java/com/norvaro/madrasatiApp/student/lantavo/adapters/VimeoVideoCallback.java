/*
 * Receives the Vimeo API model for one row and closes that row's loading dialog. It then plays the
 * first download link in MyPlayerActivity, or, if the video has no download entries, asks
 * VimeoExtractor for streams and lets VimeoFallbackCallback finish. That fallback reaches the
 * dialog and context through this object's owner and context fields. A failed lookup closes the
 * dialog and shows a fixed message.
 */
package com.norvaro.madrasatiApp.student.lantavo.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

import uk.breedrapps.vimeoextractor.VimeoExtractor;

/**
 * Handles the Vimeo metadata lookup started by LantaVoItemView.openLink and launches the
 * player.
 */
class VimeoVideoCallback extends ModelCallback<Video> {

    /**
     * Read for progressDialog and videoId, which openLink set before starting the request.
     */
    final LantaVoItemView owner;
    final Context context;

    VimeoVideoCallback(LantaVoItemView owner, Class videoClass, Context ctx) {
        super(videoClass);
        this.owner = owner;
        context = ctx;
    }

    @Override
    public void success(Video video) {

        AppUtils.dismissLoadingDialog(owner.progressDialog, context);

        Log.d("Vimeo", video.name);
        Log.d("Vimeo", video.link);

        // A null or empty download list takes the extractor path; otherwise entry 0 is played.
        if (video.getDownload() != null && video.getDownload().size() > 0) {
            Intent intent = new Intent(context, MyPlayerActivity.class);
            intent.putExtra("VideoUrl", video.getDownload().get(0).getLink());
            context.startActivity(intent);
        } else {
            // No downloadable file: fall back to extracting the stream URLs
            VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + owner.videoId, "", new VimeoFallbackCallback(this));
        }
    }

    @Override
    public void failure(VimeoError error) {
        AppUtils.dismissLoadingDialog(owner.progressDialog, context);
        App.showMessage("الملف غير متوفر");
    }
}
