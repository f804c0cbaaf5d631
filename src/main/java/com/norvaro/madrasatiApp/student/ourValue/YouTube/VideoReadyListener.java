/*
 * Loads the activity's video once the YouTube player reports it is ready, and stores the player on
 * the activity for later use.
 */
package com.norvaro.madrasatiApp.student.ourValue.YouTube;

import android.text.TextUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.norvaro.madrasatiApp.common.App;

class VideoReadyListener extends AbstractYouTubePlayerListener {

    final YouTubePlayerActivity activity;

    VideoReadyListener(YouTubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        activity.youTubePlayer = youTubePlayer;
        // A null or empty link shows an error message instead of loading anything; otherwise
        // playback starts at 0 seconds.
        if(!TextUtils.isEmpty(activity.videoLink)){
        youTubePlayer.loadVideo(activity.videoLink, 0.0F);}
        else{
            App.showMessage("رابط الفيديو غير صالح ");
        }
    }
}
