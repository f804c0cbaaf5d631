/*
 * Handles the reply to a video-link request for HomeStudentFragment. A usable YouTube link closes
 * the loading dialog and is played through fragment.showVideo; a failure or an unusable link hides
 * the player and shows the slider instead. The base LoggingCallback runs first in both cases.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.common.base.DialogUtils;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

class VideoLinkCallback extends LoggingCallback<LinkResponse> {
    final HomeStudentFragment fragment;

    VideoLinkCallback(HomeStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<LinkResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        fragment.youtubePlayerView.setVisibility(View.GONE);
        fragment.sliderContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
        super.onResponse(call, response);
        // A link is usable only when the body, the link and the extracted YouTube id are all
        // non-empty; a non-empty link with no extractable id falls to the slider, and the loading
        // dialog is dismissed only on the success path.
        if (response.body() != null && response.body().getLink() != null && !TextUtils.isEmpty(response.body().getLink())
                && !TextUtils.isEmpty(AppUtils.extractYoutubeId(response.body().getLink()))
        ) {
            DialogUtils.dismissLoadingDialog(fragment.loadingDialog, fragment.getActivity());
            fragment.showVideo(response.body().getLink());
        } else {
            fragment.youtubePlayerView.setVisibility(View.GONE);
            fragment.sliderContainer.setVisibility(View.VISIBLE);
        }
    }


}
