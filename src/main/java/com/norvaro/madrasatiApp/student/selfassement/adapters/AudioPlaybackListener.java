/*
 * Keeps one question row's play buttons in step with the audio player. The player reports each
 * event with the path it is handling, and this listener compares that path with the row's
 * voicePath, ignoring case. Only the row whose path is playing shows the pause icon on all three
 * buttons; every other row shows play.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.audio.AudioPlayer;

/**
 * Audio Playback listener Used to switch icons between play / pause
 */
class AudioPlaybackListener implements AudioPlayer.AudioPlayerListener {
    /**
     * Read on every event, so the holder's current voicePath decides whether this row counts as
     * playing.
     */
    final QuestionViewAdapter.QuestionHolder holder;

    AudioPlaybackListener(QuestionViewAdapter.QuestionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(AudioPlayer sender, String path) {
        // Once any path is prepared, all three progress spinners give way to the three play
        // buttons.
        holder.ProgressBar1.setVisibility(View.GONE);
        holder.ProgressBar2.setVisibility(View.GONE);
        holder.ProgressBar3.setVisibility(View.GONE);
        holder.audio_player1.setVisibility(View.VISIBLE);
        holder.audio_player2.setVisibility(View.VISIBLE);
        holder.audio_player3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(AudioPlayer sender, String path, int progress, int duration) {

    }

    @Override
    public void onPlay(AudioPlayer sender, String path) {
        // A play event for another path also resets this row's icons to play.
        if (path.equalsIgnoreCase(holder.voicePath)) {
            holder.audio_player1.setImageResource(R.drawable.ic_pause_audio);
            holder.audio_player2.setImageResource(R.drawable.ic_pause_audio);
            holder.audio_player3.setImageResource(R.drawable.ic_pause_audio);
        } else {
            holder.audio_player1.setImageResource(R.drawable.ic_play_audio);
            holder.audio_player2.setImageResource(R.drawable.ic_play_audio);
            holder.audio_player3.setImageResource(R.drawable.ic_play_audio);
        }
    }

    @Override
    public void onStart(AudioPlayer sender, String path) {

    }

    @Override
    public void onPause(AudioPlayer sender, String path) {
        // A pause on this row's path switches its icons back to play. For other paths they show
        // play as well.
        if (path.equalsIgnoreCase(holder.voicePath)) {
            holder.audio_player1.setImageResource(R.drawable.ic_play_audio);
            holder.audio_player2.setImageResource(R.drawable.ic_play_audio);
            holder.audio_player3.setImageResource(R.drawable.ic_play_audio);
        } else {
            holder.audio_player1.setImageResource(R.drawable.ic_play_audio);
            holder.audio_player2.setImageResource(R.drawable.ic_play_audio);
            holder.audio_player3.setImageResource(R.drawable.ic_play_audio);
        }
    }

    @Override
    public void onComplete(AudioPlayer sender, String path) {
        // Completion resets the icons whatever path finished.
        holder.audio_player1.setImageResource(R.drawable.ic_play_audio);
        holder.audio_player2.setImageResource(R.drawable.ic_play_audio);
        holder.audio_player3.setImageResource(R.drawable.ic_play_audio);
    }

    @Override
    public String getPath() {
        // Reports this row's voicePath to the player.
        return holder.voicePath;
    }
}
