/*
 * Retrofit callback that runs LoggingCallback's handling first on both paths, then updates the
 * fragment's player, slider and session through its fields.
 */
package com.norvaro.madrasatiApp.teacher.homeTeacher;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvaro.madrasatiApp.common.api.Response.LinkResponse;
import com.norvaro.madrasatiApp.common.http.LoggingCallback;
import com.norvaro.madrasatiApp.student.utils.YoutubeUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The channel link for the principal's home: a link that yields a YouTube id is kept in the
 * session; every outcome shows the image slider.
 */
class ChannelLinkCallback extends LoggingCallback<LinkResponse> {
    final TeacherHomeFragment fragment;

    ChannelLinkCallback(TeacherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<LinkResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        // Without a link, the player is hidden and the slider is shown here, bypassing
        // showSliderLayout.
        fragment.youtubePlayerView.setVisibility(View.GONE);
        fragment.sliderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
        super.onResponse(call, response);
        // The link is saved only when the body exists, the link is non-empty and an id can be
        // extracted from it; other links are not stored.
        if (response.body() != null && !TextUtils.isEmpty(response.body().getLink())
                && !TextUtils.isEmpty(YoutubeUtils.extractYoutubeId(response.body().getLink()))) {
            fragment.sessionPrefs.setYoutubeUrlValue(response.body().getLink());
        }
        // showSliderLayout still gets the raw link when it was not saved, or null when Retrofit
        // yields no body, as on an error status.
        fragment.showSliderLayout(response.body() != null ? response.body().getLink() : null);
    }
}
