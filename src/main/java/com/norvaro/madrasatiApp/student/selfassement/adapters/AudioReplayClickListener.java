/*
 * Handles taps on a question's replay control by always passing the adapter's current
 * holder.voicePath to the shared AudioPlayer's togglePlay.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.common.audio.AudioPlayer;

class AudioReplayClickListener implements android.view.View.OnClickListener {
   final QuestionViewAdapter adapter;

   AudioReplayClickListener(QuestionViewAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      // The progress bar and audio_player1 are swapped only when the player is idle with no
      // current path. Otherwise the views stay as they are before togglePlay runs.
      if(!AudioPlayer.getInstance().isPlaying() && AudioPlayer.getInstance().getCurrentPath() == null) {
         this.adapter.holder.ProgressBar1.setVisibility(View.VISIBLE);
         this.adapter.holder.audio_player1.setVisibility(View.GONE);
      }

      AudioPlayer.getInstance().togglePlay(this.adapter.holder.voicePath);
   }
}
