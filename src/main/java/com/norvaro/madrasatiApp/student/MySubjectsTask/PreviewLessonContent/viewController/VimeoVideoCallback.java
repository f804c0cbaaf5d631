/*
 * Plays a lesson's Vimeo video once the API lookup answers. If the Video has download links, the
 * first link opens in MyPlayerActivity. Otherwise VimeoExtractor fetches streams for
 * fragment.vimeoId, and VideoUrlCallback, which reads this object's fragment, plays one of them.
 */
package com.norvaro.madrasatiApp.student.MySubjectsTask.PreviewLessonContent.viewController;

import android.content.Intent;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

class VimeoVideoCallback extends ModelCallback<Video> {
    final PreviewLessonView fragment;

    VimeoVideoCallback(PreviewLessonView fragment, Class<Video> videoClass) {
        super(videoClass);
        this.fragment = fragment;
    }

    @Override
    public void success(Video video) {
        AppUtils.dismissLoadingDialog(fragment.vimeoLoadingDialog, fragment.context);
        Log.d("Vimeo", video.name);
        Log.d("Vimeo", video.link);
        // Only the first download entry is used, whatever its quality.
        if (video.getDownload() != null && video.getDownload().size() > 0) {
            Intent intent = new Intent(fragment.context, MyPlayerActivity.class);
            intent.putExtra("VideoUrl", video.getDownload().get(0).getLink());
            fragment.context.startActivity(intent);
        }else {
            // The loading dialog is already dismissed here, so nothing shows progress while the
            // extractor runs.
            uk.breedrapps.vimeoextractor.VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + fragment.vimeoId, "", new VideoUrlCallback(this));
        }
    }

    @Override
    public void failure(VimeoError error) {
        AppUtils.dismissLoadingDialog(fragment.vimeoLoadingDialog, fragment.context);
        // Failure shows a fixed message and starts no extraction.
        App.showMessage("الملف غير متوفر");
    }
}
