/*
 * Retrofit callback for a link request that decides what the fragment's top area shows. A usable
 * link is stored in the fragment's title field, passed to showSliderLayout and saved through the
 * session helper. A failed call or an unusable response hides the YouTube player and shows the
 * slider frame instead.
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

class LinkResponseCallback extends LoggingCallback<LinkResponse> {
    final TeacherHomeFragment2 fragment;

    LinkResponseCallback(TeacherHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<LinkResponse> call, Throwable t) {
        super.onFailure(call, t);
        Log.d("TAG", "onFailure : " + t.getMessage());
        fragment.youtubePlayerView.setVisibility(View.GONE);
        fragment.sliderView.setVisibility(View.VISIBLE);


    }

    @Override
    public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
        super.onResponse(call, response);
        // A link counts as usable only when the body and link are present, the link is non-empty
        // and a non-empty YouTube id can be extracted from it; the earlier checks mean
        // extractYoutubeId is never called with null or an empty string.
        if (response.body() != null && response.body().getLink() != null && !TextUtils.isEmpty(response.body().getLink()) && !TextUtils.isEmpty(YoutubeUtils.extractYoutubeId(response.body().getLink()))) {
            fragment.title = response.body().getLink();
            fragment.showSliderLayout(fragment.title);
            fragment.sessionHelper.setYoutubeUrlValue(fragment.title);
        } else {
            fragment.youtubePlayerView.setVisibility(View.GONE);
            fragment.sliderView.setVisibility(View.VISIBLE);
        }
    }


}
