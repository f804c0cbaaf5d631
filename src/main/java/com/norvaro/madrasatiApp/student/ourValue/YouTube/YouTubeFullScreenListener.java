/*
 * Keeps screen orientation in step with the player's full-screen state: entering full screen
 * forces landscape, leaving it forces portrait, and each change is then passed on to the
 * activity's player view.
 */
package com.norvaro.madrasatiApp.student.ourValue.YouTube;

import android.content.pm.ActivityInfo;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

class YouTubeFullScreenListener implements YouTubePlayerFullScreenListener{
    final YouTubePlayerActivity activity;

    YouTubeFullScreenListener(YouTubePlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onYouTubePlayerEnterFullScreen() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        activity.playerView.enterFullScreen();
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        // Exiting always returns to portrait, whatever orientation was in use before full screen
        // was entered.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.playerView.exitFullScreen();
    }
}
