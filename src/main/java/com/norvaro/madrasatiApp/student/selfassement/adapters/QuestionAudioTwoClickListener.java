package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.common.audio.AudioPlayer;

/**
 * Plays or pauses the question audio from the second control.
 */
class QuestionAudioTwoClickListener implements View.OnClickListener {

    final QuestionViewAdapter adapter;

    QuestionAudioTwoClickListener(QuestionViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The spinner replaces the control only when nothing is playing and no path is loaded.
        // togglePlay runs either way, with the holder's voicePath.
        if (!AudioPlayer.getInstance().isPlaying() && AudioPlayer.getInstance().getCurrentPath() == null) {
            adapter.holder.ProgressBar2.setVisibility(View.VISIBLE);
            adapter.holder.audio_player2.setVisibility(View.GONE);
        }

        AudioPlayer.getInstance().togglePlay(adapter.holder.voicePath);
    }
}
