/*
 * Turns user drags on the 0 to 100 seek bar into seeks on the shared player; the touch start and
 * stop callbacks are empty.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.widget.SeekBar;

import com.norvaro.madrasatiApp.common.audio.AudioPlayer;

class SeekBarListener
    implements SeekBar.OnSeekBarChangeListener
{

    final QuranPlayerActivity activity;

    SeekBarListener(QuranPlayerActivity quranPlayerActivity) {
        activity = quranPlayerActivity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (AudioPlayer.getInstance().mediaPlayer == null) {
            return;
        }
        // setProgress calls from PlayerCallback arrive with fromUser false, so they never trigger
        // a seek.
        if (fromUser) {
            // The seek bar runs from 0 to 100, so scale it to the track duration
            int duration = AudioPlayer.getInstance().mediaPlayer.getDuration();
            // For example, progress 50 on a 200000 ms track seeks to 100000 ms.
            double d = (((double) progress)/100)*duration;
            AudioPlayer.getInstance().seekTo((int) d);
        }
    }

}
