/*
 * Once the YouTube player is ready, hands it to the fragment and cues the video from 0 seconds
 * without starting playback, passing the stored string through extractYoutubeId first.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

class VideoReadyListener extends AbstractYouTubePlayerListener {

    final HomeStudentFragment fragment;
    final String videoId;

    VideoReadyListener(HomeStudentFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Keeping the player on the fragment lets later code reach it after this callback.
        fragment.youtubePlayer = youTubePlayer;
        youTubePlayer.cueVideo(AppUtils.extractYoutubeId(videoId), 0f);
    }
}
