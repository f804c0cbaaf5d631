package com.norvaro.madrasatiApp.student.electronicSubject.details.resources;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

/**
 * Fallback used when the Vimeo video lists no download links.
 */
class VimeoFileCallback
        implements uk.breedrapps.vimeoextractor.OnVimeoExtractionListener
{
    final VimeoVideoCallback callback;

    VimeoFileCallback(VimeoVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(uk.breedrapps.vimeoextractor.VimeoVideo response) {
        if (callback.row.getContext() instanceof BaseActivity){
            ((BaseActivity) callback.row.getContext()).dismissProgress();
        }
        Intent intent = new Intent(callback.row.getContext(), MyPlayerActivity.class);
        // The "360p" entry is preferred. If it is absent, the first available stream is used.
        intent.putExtra("VideoUrl", com.norvaro.madrasatiApp.common.base.AppUtils.videoStream(response.getStreams()));
        callback.row.getContext().startActivity(intent);

    }

    @Override
    public void onFailure(Throwable error) {
        // Failure ends the progress indicator and shows the same message as a failed Vimeo lookup.
        if (callback.row.getContext() instanceof BaseActivity){
            ((BaseActivity) callback.row.getContext()).dismissProgress();
        }
        com.norvaro.madrasatiApp.common.App.showMessage("الملف غير متوفر");
    }
}
