/*
 * Plays one clip at a time through a lazily created singleton that owns the MediaPlayer, the
 * prepared flag and the current path. togglePlay either pauses or resumes the current clip, or
 * tears the player down and prepares a new one asynchronously; playback then starts in the
 * prepared callback. Events go to listeners by filtering the shared list on each listener's
 * getPath. A main-looper Handler repeats a progress task every 500 ms while the player is playing.
 */
package com.norvaro.madrasatiApp.common.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared MediaPlayer for audio clips given by path or URL. Listeners are registered under the
 * path they follow and hear only that clip's events: onStart when the clip cannot be started,
 * onPrepared once it is loaded, onPlay, onPause, onComplete, and onProgress while it plays.
 */
public class AudioPlayer {

    /**
     * The path passed with each callback is the clip it concerns. getPath decides which clip the
     * listener follows, and it must equal the path given to addListener.
     */
    public interface AudioPlayerListener {
        void onStart(AudioPlayer audioPlayer, String path);

        void onComplete(AudioPlayer audioPlayer, String path);

        void onPlay(AudioPlayer audioPlayer, String path);

        void onPause(AudioPlayer audioPlayer, String path);

        void onProgress(AudioPlayer audioPlayer, String path, int progress, int max);

        void onPrepared(AudioPlayer audioPlayer, String path);

        String getPath();
    }

    private static AudioPlayer instance;

    public MediaPlayer mediaPlayer;
    private String currentPath;
    /**
     * False from the moment a player is created until onPrepared. Resume, pause, seek and
     * isPlaying are refused in that window, because MediaPlayer rejects these calls before it is
     * prepared.
     */
    private boolean prepared;
    private final List<AudioPlayerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while playing. After a pause, completion or release, its next run ends
     * without reposting, so the loop stops.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                for (AudioPlayerListener listener : listenersOf(currentPath)) {
                    listener.onProgress(AudioPlayer.this, currentPath, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void addListener(String path, AudioPlayerListener listener) {
        // A null path, or a listener whose getPath differs, is dropped without notice. The list
        // has no duplicate check, so a listener added twice hears every event twice.
        if (path != null && listener != null && path.equals(listener.getPath())) {
            listeners.add(listener);
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Plays the clip at path, pauses it when it is playing, resumes it when it is paused. */
    public void togglePlay(String path) {
        if (path == null) return;
        // Same clip with a live player: while it is still preparing, the call does nothing;
        // otherwise it flips between pause and start.
        if (path.equals(currentPath) && mediaPlayer != null) {
            if (!prepared) return;
            if (mediaPlayer.isPlaying()) {
                pausePlayback();
            } else {
                mediaPlayer.start();
                notifyPlay();
            }
            return;
        }
        // The new clip's listeners are kept; releasing the old clip forgets all the others.
        List<AudioPlayerListener> following = listenersOf(path);
        releasePlayer();
        listeners.addAll(following);
        // Set before prepareAsync so that notifyPlay and the progress task, which read
        // currentPath, reach this clip's listeners.
        currentPath = path;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Set before start so that isPlaying and the progress task accept the player once
                // notifyPlay posts the task.
                prepared = true;
                for (AudioPlayerListener listener : listenersOf(path)) {
                    listener.onPrepared(AudioPlayer.this, path);
                }
                player.start();
                notifyPlay();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                handler.removeCallbacks(progressTask);
                for (AudioPlayerListener listener : listenersOf(path)) {
                    listener.onComplete(AudioPlayer.this, path);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                failed(path);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // setDataSource throws IOException for an unreadable source and runtime exceptions for
            // a bad path or state. Both are reported the same way as an asynchronous playback
            // error.
            failed(path);
        }
    }

    public void pausePlayback() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            for (AudioPlayerListener listener : listenersOf(currentPath)) {
                listener.onPause(this, currentPath);
            }
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            // Clamps to 0..duration. For example, 90000 on a 60000 ms clip seeks to 60000, and -5
            // seeks to 0.
            mediaPlayer.seekTo(Math.max(0, Math.min(position, mediaPlayer.getDuration())));
        }
    }

    /** Stops and frees the player and forgets the clip and its listeners. */
    public void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        prepared = false;
        currentPath = null;
        // Listeners of every path are cleared, so a screen has to call addListener again after a
        // release.
        listeners.clear();
    }

    private void notifyPlay() {
        for (AudioPlayerListener listener : listenersOf(currentPath)) {
            listener.onPlay(this, currentPath);
        }
        // Removing before posting keeps a single progress loop running, even when play is
        // signalled repeatedly.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void failed(String path) {
        // The listeners are collected before currentPath is cleared. Unlike releasePlayer, this
        // keeps the list, so the same listeners still hear a later togglePlay of that path.
        List<AudioPlayerListener> following = listenersOf(path);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        prepared = false;
        currentPath = null;
        for (AudioPlayerListener listener : following) {
            listener.onStart(this, path);
        }
    }

    private List<AudioPlayerListener> listenersOf(String path) {
        List<AudioPlayerListener> following = new ArrayList<>();
        for (AudioPlayerListener listener : listeners) {
            // A null path matches nothing, so events fired while currentPath is null reach no
            // listener.
            if (path != null && path.equals(listener.getPath())) {
                following.add(listener);
            }
        }
        return following;
    }
}
