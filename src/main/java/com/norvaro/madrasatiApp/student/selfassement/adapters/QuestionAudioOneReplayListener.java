/*
 * Replay control for the first question audio: toggles the shared AudioPlayer on the holder's
 * voicePath.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.common.audio.AudioPlayer;

class QuestionAudioOneReplayListener implements View.OnClickListener {

    final QuestionViewAdapter adapter;

    QuestionAudioOneReplayListener(QuestionViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Only a fully idle player, with nothing playing and no current path, swaps ProgressBar1
        // in for audio_player1. Otherwise the views are left as they are.
        if (!AudioPlayer.getInstance().isPlaying() && AudioPlayer.getInstance().getCurrentPath() == null) {
            adapter.holder.ProgressBar1.setVisibility(View.VISIBLE);
            adapter.holder.audio_player1.setVisibility(View.GONE);
        }

        AudioPlayer.getInstance().togglePlay(adapter.holder.voicePath);
    }
}
