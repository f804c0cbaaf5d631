/*
 * Receives events from the shared AudioPlayer and mirrors them on the QuranPlayerActivity it was
 * built with. The play button icon switches between play and pause, the loading progress bar gives
 * way to the button, and the time labels and seek bar follow playback. getPath hands the player
 * the activity's audioPath. It is registered in afterViews, after the views it touches are bound.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.audio.AudioPlayer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class PlayerCallback
    implements AudioPlayer.AudioPlayerListener
{

    final QuranPlayerActivity activity;

    PlayerCallback(QuranPlayerActivity quranPlayerActivity) {
        activity = quranPlayerActivity;
    }

    // Reports that the clip cannot be played; the message's action leaves the screen
    @Override
    public void onStart(AudioPlayer audioPlayer, String path) {
        App.showMessageWithAction("حدث خطأ لا يمكن تشغيل المقطع الصوتي", new BackPressRunnable(PlayerCallback.this), SweetAlertDialog.ERROR_TYPE);
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.playButton.setImageResource(R.drawable.ic_quran_play);
    }

    @Override
    public void onComplete(AudioPlayer audioPlayer, String path) {
        activity.playButton.setImageResource(R.drawable.ic_quran_play);
    }

    @Override
    public void onPlay(AudioPlayer audioPlayer, String path) {
        activity.playButton.setImageResource(R.drawable.ic_quran_pause);
    }

    @Override
    public void onPause(AudioPlayer audioPlayer, String path) {
        activity.playButton.setImageResource(R.drawable.ic_quran_play);
    }

    @Override
    public void onProgress(AudioPlayer audioPlayer, String path, int progress, int max) {
        // Formats milliseconds as minutes and leftover seconds without zero padding: max 125000
        // gives 2 minutes and 125 - 120 = 5 seconds, shown as "2:5".
        String durationText = String.format(new Locale("en"), "%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) max), TimeUnit.MILLISECONDS.toSeconds((long) max) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) max)));
        activity.recordingTimeView.setText(durationText);

        String progressText = String.format(new Locale("en"), "%d:%d", TimeUnit.MILLISECONDS.toMinutes((long) progress), TimeUnit.MILLISECONDS.toSeconds((long) progress) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) progress)));
        activity.playTimeView.setText(progressText);

        // Converts the position to a 0 to 100 percentage for the seek bar, so 62500 of 125000
        // gives 50; a zero max yields 0 instead of dividing by zero.
        double d = ((max!=0)?((double) progress)/max*100: 0);
        activity.seekBar.setProgress((int) d);
    }

    @Override
    public void onPrepared(AudioPlayer audioPlayer, String path) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPath() {
        return activity.audioPath;
    }
}
