/*
 * Turns a Vimeo video lookup for a list row into playback. On success it opens MyPlayerActivity
 * with the first download link; when the video has no download files, it falls back to
 * VimeoExtractor with a VimeoCallback. On failure it shows a message. The row's loading dialog is
 * closed at the start of either outcome.
 */
package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.content.Intent;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

class VimeoVideoCallback extends ModelCallback<Video> {
    final OurValueListRow owner;

    VimeoVideoCallback(OurValueListRow ourValueListRow, Class clazz) {
        super(clazz);
        this.owner = ourValueListRow;
    }

    @Override
    public void success(Video video) {
        AppUtils.dismissLoadingDialog(owner.loadingDialog,owner.context);

        Log.d("Vimeo",video.name);
        Log.d("Vimeo",video.link);

        // A null download list and an empty one both take the extractor route, which builds the
        // video address from the row's link value. VimeoCallback then closes the dialog again and
        // opens the player itself.
        if (video.getDownload()!=null) {
            if (video.getDownload().size()>0) {
                Intent playerIntent = new Intent(owner.context, MyPlayerActivity.class);
                // Play the first available download file
                playerIntent.putExtra("VideoUrl", video.getDownload().get(0).getLink());
                owner.context.startActivity(playerIntent);
            }
            else {
                // This video does not have a download quality, get it another way from Json Response
                uk.breedrapps.vimeoextractor.VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + owner.link, "", new VimeoCallback(this));
            }
        }
        else {
            // This video does not have a download quality, get it another way from Json Response
            uk.breedrapps.vimeoextractor.VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + owner.link, "", new VimeoCallback(this));
        }

    }

    @Override
    public void failure(VimeoError error) {
        AppUtils.dismissLoadingDialog(owner.loadingDialog,owner.context);
        // This is the same message VimeoCallback shows when extraction fails.
        App.showMessage("الملف غير متوفر");
    }
}
