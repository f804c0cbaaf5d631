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
        // Only the "360p" entry is used. If it is absent, the player receives a null extra.
        intent.putExtra("VideoUrl", (String) response.getStreams().get("360p"));
        callback.row.getContext().startActivity(intent);

    }

    @Override
    public void onFailure(Throwable error) {
        // Failure only ends the progress indicator; no message is shown.
        if (callback.row.getContext() instanceof BaseActivity){
            ((BaseActivity) callback.row.getContext()).dismissProgress();
        }
    }
}
