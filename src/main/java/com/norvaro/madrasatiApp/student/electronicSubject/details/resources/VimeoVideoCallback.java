/*
 * Handles the Vimeo API reply for a row's video. Progress is dismissed first on both success and
 * failure. A video with at least one download entry plays its first link in MyPlayerActivity.
 * Otherwise the stored id goes to the extractor and VimeoFileCallback takes over. A failed lookup
 * shows a fixed message.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.content.Intent;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

class VimeoVideoCallback
        extends ModelCallback<Video>
{
    final ResourceRow row;
    /**
     * Kept so the fallback can rebuild the same API address the row used.
     */
    final String videoId;

    VimeoVideoCallback(ResourceRow row, Class<Video> responseModel, String videoId) {
        super(responseModel);
        this.row = row;
        this.videoId = videoId;
    }


    @Override
    public void success(Video video) {
        if (row.getContext() instanceof BaseActivity){
            ((BaseActivity) row.getContext()).dismissProgress();
        }
        Log.d("Vimeo", video.name);
        Log.d("Vimeo", video.link);
        // A null download list and an empty one both go to the extractor path.
        if (video.getDownload() != null && video.getDownload().size() > 0) {

            Intent intent = new Intent(row.getContext(), MyPlayerActivity.class);
            intent.putExtra("VideoUrl",video.getDownload().get(0).getLink());
            row.getContext().startActivity(intent);
        } else {
            uk.breedrapps.vimeoextractor.VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/"+videoId, "", new VimeoFileCallback(this));
        }
    }

    @Override
    public void failure(VimeoError error) {
        if (row.getContext() instanceof BaseActivity){
            ((BaseActivity) row.getContext()).dismissProgress();
        }
        App.showMessage("الملف غير متوفر");
    }
}
