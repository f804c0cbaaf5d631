/*
 * Reacts to the YouTube player's full-screen events for a HomeStudentFragment. Entering forces
 * landscape, expands the player and hides the host's chrome and the fragment's buttons; exiting
 * shows them again, forces portrait and shrinks the player.
 */
package com.norvaro.madrasatiApp.student.homeStudent;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.norvaro.madrasatiApp.teacher.homeTeacher.TeacherHomeActivity;

class FullScreenToggleListener implements YouTubePlayerFullScreenListener {

    final HomeStudentFragment fragment;

    FullScreenToggleListener(HomeStudentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        // The fragment must be attached when the player fires this, because getActivity() is used
        // without a null check.
        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fragment.youtubePlayerView.enterFullScreen();
        // Which chrome is hidden depends on the host: the student activity's content layout or the
        // teacher activity's toolbar container; any other host keeps its chrome.
        if (fragment.getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) fragment.getActivity()).contentLayout.setVisibility(View.GONE);
        } else if (fragment.getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) fragment.getActivity()).toolbarContainer.setVisibility(View.GONE);
        }
        fragment.buttonLayout.setVisibility(View.GONE);
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        if (fragment.getActivity() instanceof HomeStudentActivity) {
            ((HomeStudentActivity) fragment.getActivity()).contentLayout.setVisibility(View.VISIBLE);
        } else if (fragment.getActivity() instanceof TeacherHomeActivity) {
            ((TeacherHomeActivity) fragment.getActivity()).toolbarContainer.setVisibility(View.VISIBLE);
        }
        fragment.buttonLayout.setVisibility(View.VISIBLE);
        // Portrait is forced rather than the earlier orientation restored, so the host always ends
        // in portrait.
        fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fragment.youtubePlayerView.exitFullScreen();
    }
}
