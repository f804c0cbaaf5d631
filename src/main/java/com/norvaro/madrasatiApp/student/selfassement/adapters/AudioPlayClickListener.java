/*
 * Handles taps on a question's voice clip by always passing the adapter's current holder.voicePath
 * to the shared AudioPlayer's togglePlay.
 */
package com.norvaro.madrasatiApp.student.selfassement.adapters;

import android.view.View;

import com.norvaro.madrasatiApp.common.audio.AudioPlayer;

class AudioPlayClickListener implements android.view.View.OnClickListener {
   final QuestionViewAdapter adapter;

   AudioPlayClickListener(QuestionViewAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      // The progress bar replaces audio_player1 only when nothing is playing and no path is
      // loaded. The holder is read from the adapter at tap time, not when the listener is built.
      if(!AudioPlayer.getInstance().isPlaying() && AudioPlayer.getInstance().getCurrentPath() == null) {
         this.adapter.holder.ProgressBar1.setVisibility(View.VISIBLE);
         this.adapter.holder.audio_player1.setVisibility(View.GONE);
      }

      AudioPlayer.getInstance().togglePlay(this.adapter.holder.voicePath);
   }
}
