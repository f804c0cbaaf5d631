/*
 * Handles the Vimeo API reply for a video opened from a LearningResourceView. On failure the row's
 * loading dialog is closed and a message is shown. On success, the first download link goes
 * straight to MyPlayerActivity. If there are no download links, the same endpoint is handed to
 * VimeoExtractor with a VideoUrlCallback, which closes the dialog itself.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.content.Intent;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

import uk.breedrapps.vimeoextractor.VimeoExtractor;

class VimeoVideoCallback extends ModelCallback<Video> {
    final LearningResourceView itemView;
    final String videoId;

    /**
     * The class is passed to ModelCallback as the model type for the reply; openResource passes
     * Video.class.
     */
    VimeoVideoCallback(LearningResourceView learningResourceView, Class clazz, String videoId) {
        super(clazz);
        itemView = learningResourceView;
        this.videoId = videoId;
    }

    @Override
    public void success(final Video model) {
        Video video = model;
        Log.d("Vimeo", video.name);
        Log.d("Vimeo", video.link);

        // The first download link plays directly. Without links, the same endpoint is fetched
        // again through VimeoExtractor, and the dialog stays up until VideoUrlCallback ends.
        if (video.getDownload() != null && video.getDownload().size() > 0) {
            AppUtils.dismissLoadingDialog(itemView.progressDialog, itemView.context);

            Intent intent = new Intent(itemView.context, MyPlayerActivity.class);
            // Only the first download entry is used, in the order the API returns them.
            intent.putExtra("VideoUrl", video.getDownload().get(0).getLink());
            itemView.context.startActivity(intent);

        } else {
            // The URL is rebuilt from the stored id with an empty second argument; this callback
            // leaves the dialog open on this path.
            VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + videoId, "", new VideoUrlCallback(this));
        }

    }

    @Override
    public void failure(VimeoError error) {
        // The dialog is closed before the message, so a failed lookup never leaves it on screen.
        AppUtils.dismissLoadingDialog(itemView.progressDialog, itemView.context);
        App.showMessage("الملف غير متوفر");
    }
}
