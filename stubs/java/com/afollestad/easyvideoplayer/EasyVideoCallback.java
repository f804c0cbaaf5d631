/*
 * Stand-in for EasyVideoPlayer's EasyVideoCallback (com.afollestad:easyvideoplayer, not served by
 * the registry): a small working replacement with only the members this app calls.
 */
package com.afollestad.easyvideoplayer;

import android.net.Uri;

/** Told about each step of an EasyVideoPlayer's playback. */
public interface EasyVideoCallback {

    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);

    void onClickVideoFrame(EasyVideoPlayer player);
}
