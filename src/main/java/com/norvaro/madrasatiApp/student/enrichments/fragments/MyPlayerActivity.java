/*
 * Plays a video from a URL passed in the launching intent, using EasyVideoPlayer with this
 * activity as its callback. onCreate sets the source once, or shows an error dialog when no URL is
 * given, and onPause pauses playback. Each player callback is either empty or only writes a debug
 * log.
 */
package com.norvaro.madrasatiApp.student.enrichments.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.BaseActivity;

public class MyPlayerActivity extends BaseActivity implements EasyVideoCallback {
    private EasyVideoPlayer player;
    String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);

        player = (EasyVideoPlayer) findViewById(R.id.player);
        // The callback is set before any source is given, so player events that follow setSource
        // reach this activity.
        player.setCallback(this);
        videoUrl = getIntent().getStringExtra("VideoUrl");
        // Null and empty extras both take this branch; the early return leaves the player with no
        // source, and the dialog's action is a PlayerRunnable built on this activity.
        if (TextUtils.isEmpty(videoUrl)) {
            App.showMessageWithAction("لا يمكن تشغيل الرابط , الرابط غير موجود", new PlayerRunnable(this), SweetAlertDialog.ERROR_TYPE);
            return;
        }
        Uri uri = Uri.parse(videoUrl);
        player.setSource(uri);
    }

    @Override
    protected void onPause() {
        try {

            // Any exception from pause() is swallowed so that super.onPause() always runs.
            if (player != null)
                player.pause();

        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onPrepared()");
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onCompletion()");
    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onPreparing()");
    }

    /**
     * percent is the buffering progress as the player reports it, logged as e.g. "onBuffering():
     * 40%".
     */
    @Override
    public void onBuffering(int percent) {
        Log.d("EVP-Sample", "onBuffering(): " + percent + "%");
    }

    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {

    }
}
