/*
 * Base player screen for one audio clip: it holds the clip's path and title and the views that
 * subclasses bind. afterViews shows the title and connects the seek bar and a PlayerCallback to
 * the shared AudioPlayer. The button handlers read or drive that shared player, and the screen
 * pauses it when the activity pauses and releases it when destroyed.
 */
package com.norvaro.madrasatiApp.teacher.quran_assignment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.norvaro.madrasatiApp.common.audio.AudioPlayer;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

public class QuranPlayerActivity
    extends BaseActivity
{

    /**
     * Key used both to register the PlayerCallback and to toggle playback, so it must be set
     * before afterViews runs.
     */
    public String audioPath;
    public String audioTitle;
    LayoutInflater layoutInflater;
    public TextView tvTitle;
    public TextView titleView;
    public AppCompatSeekBar seekBar;
    public TextView recordingTimeView;
    public TextView playTimeView;
    public ImageView prevButton;
    public ImageView playButton;
    public ImageView nextButton;
    public ProgressBar progressBar;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().pausePlayback();
    }

    // Shows the title and hooks the seek bar and the player callbacks to this screen
    public void afterViews() {
        titleView.setText(audioTitle);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        PlayerCallback callback = new PlayerCallback(this);
        AudioPlayer.getInstance().addListener(audioPath, callback);
    }

    protected void seekForward() {
        // Skips 5000 ms. Does nothing while mediaPlayer is null, because its position is read
        // directly.
        if (AudioPlayer.getInstance().mediaPlayer == null) return;
        int seekPosition = AudioPlayer.getInstance().mediaPlayer.getCurrentPosition() + 5000;
        AudioPlayer.getInstance().seekTo(seekPosition);
    }

    protected void seekBackward() {
        if (AudioPlayer.getInstance().mediaPlayer == null) return;
        // At position 3000 this asks for -2000; the value is passed to seekTo unchanged.
        int seekPosition = AudioPlayer.getInstance().mediaPlayer.getCurrentPosition() - 5000;
        AudioPlayer.getInstance().seekTo(seekPosition);
    }

    protected void startPlayback() {
        // Nothing loaded yet: show the progress bar until the player is ready
        if(!AudioPlayer.getInstance().isPlaying() && AudioPlayer.getInstance().getCurrentPath() == null){
            progressBar.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.INVISIBLE);
        }
        AudioPlayer.getInstance().togglePlay(audioPath);
    }

    protected void goBack() {
        // Calls the inherited onBackPressed directly, so an onBackPressed override in a subclass
        // is not run.
        super.onBackPressed();
    }
}
