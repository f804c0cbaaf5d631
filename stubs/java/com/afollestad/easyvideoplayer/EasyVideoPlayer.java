/*
 * Stand-in for EasyVideoPlayer (com.afollestad:easyvideoplayer, not served by the registry): a
 * small working replacement with only the members this app calls.
 */
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * Plays a video from a Uri on a TextureView through MediaPlayer, with one play/pause button. The
 * video is prepared once both the source and the drawing surface exist; playback starts when the
 * button is pressed.
 */
public class EasyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private TextureView mTextureView;
    private ImageButton mPlayPauseButton;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private Uri mSource;
    private EasyVideoCallback mCallback;
    private boolean mSurfaceAvailable;
    private boolean mIsPrepared;

    public EasyVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        // XML attributes reach only FrameLayout, unlike the library, which reads its own player
        // attributes from them; here a source can be given only through setSource.
        super(context, attrs);
        init(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mTextureView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onClickVideoFrame(EasyVideoPlayer.this);
                }
            }
        });
        addView(mTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // Only a play/pause button is built, unlike the library, whose controls also hold a seek
        // bar and position and duration labels.
        mPlayPauseButton = new ImageButton(context);
        mPlayPauseButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayPauseButton.setBackgroundColor(Color.TRANSPARENT);
        mPlayPauseButton.setEnabled(false);
        mPlayPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        addView(mPlayPauseButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setCallback(EasyVideoCallback callback) {
        mCallback = callback;
    }

    /** Sets what to play; it is prepared now if the surface is ready, else once it is. */
    public void setSource(Uri source) {
        mSource = source;
        if (mSurfaceAvailable) {
            prepare();
        }
    }

    private void prepare() {
        if (mSource == null || mSurface == null) {
            return;
        }
        if (mCallback != null) {
            mCallback.onPreparing(this);
        }
        mIsPrepared = false;
        mPlayPauseButton.setEnabled(false);
        try {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                mPlayer.setOnPreparedListener(this);
                mPlayer.setOnBufferingUpdateListener(this);
                mPlayer.setOnCompletionListener(this);
                mPlayer.setOnErrorListener(this);
            } else {
                mPlayer.reset();
            }
            mPlayer.setSurface(mSurface);
            mPlayer.setDataSource(getContext(), mSource);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            reportError(e);
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mIsPrepared && mPlayer.isPlaying();
    }

    public void start() {
        if (mPlayer == null || !mIsPrepared) {
            return;
        }
        mPlayer.start();
        mPlayPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        if (mCallback != null) {
            mCallback.onStarted(this);
        }
    }

    /** Pauses playback; does nothing while nothing plays. */
    public void pause() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mPlayPauseButton.setImageResource(android.R.drawable.ic_media_play);
        if (mCallback != null) {
            mCallback.onPaused(this);
        }
    }

    private void reportError(Exception e) {
        if (mCallback != null) {
            mCallback.onError(this, e);
        }
    }

    // ------------------------------------------------------------ MediaPlayer

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mIsPrepared = true;
        mPlayPauseButton.setEnabled(true);
        if (mCallback != null) {
            mCallback.onPrepared(this);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (mCallback != null) {
            mCallback.onBuffering(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mPlayPauseButton.setImageResource(android.R.drawable.ic_media_play);
        if (mCallback != null) {
            mCallback.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mIsPrepared = false;
        mPlayPauseButton.setEnabled(false);
        reportError(new Exception("Playback error (what " + what + ", extra " + extra + ")"));
        return true;
    }

    // ------------------------------------------------------------ surface

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurfaceAvailable = true;
        mSurface = new Surface(surfaceTexture);
        if (mIsPrepared) {
            mPlayer.setSurface(mSurface);
        } else {
            prepare();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        mSurfaceAvailable = false;
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mIsPrepared = false;
        }
    }
}
