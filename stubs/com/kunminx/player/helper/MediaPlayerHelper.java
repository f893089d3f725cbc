// Stand-in for the player library's MediaPlayerHelper: one android.media.MediaPlayer, prepared asynchronously, reporting progress, end and errors.
package com.kunminx.player.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class MediaPlayerHelper {

    public enum CallBackState {
        PREPARED, PROGRESS, COMPLETE, ERROR
    }

    public interface MediaPlayerHelperCallBack {
        void onCallBack(CallBackState state, int position, int duration);
    }

    public static MediaPlayerHelper instance;

    /** Milliseconds between two progress reports. */
    public int delaySecondTime = 1000;
    public MediaPlayerHelperCallBack MediaPlayerHelperCallBack;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                report(CallBackState.PROGRESS);
                mHandler.postDelayed(this, delaySecondTime);
            }
        }
    };

    public static synchronized MediaPlayerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlayerHelper();
        }
        return instance;
    }

    /** The current player; a new one replaces a player that has been released. */
    public MediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mPrepared = false;
            mMediaPlayer = new MediaPlayer() {
                @Override
                public void release() {
                    super.release();
                    if (MediaPlayerHelper.this.mMediaPlayer == this) {
                        MediaPlayerHelper.this.mMediaPlayer = null;
                        MediaPlayerHelper.this.mHandler.removeCallbacks(MediaPlayerHelper.this.mProgressTask);
                    }
                }
            };
            mMediaPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                if (mPlayWhenPrepared) {
                    start();
                }
                report(CallBackState.PREPARED);
            });
            mMediaPlayer.setOnCompletionListener(mp -> {
                mHandler.removeCallbacks(mProgressTask);
                report(CallBackState.COMPLETE);
            });
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mPrepared = false;
                mHandler.removeCallbacks(mProgressTask);
                report(CallBackState.ERROR);
                return true;
            });
        }
        return mMediaPlayer;
    }

    /** Loads path (a url or a file) and starts it once prepared. */
    public void play(String path) {
        MediaPlayer player = getMediaPlayer();
        mHandler.removeCallbacks(mProgressTask);
        mPrepared = false;
        mPlayWhenPrepared = true;
        try {
            player.reset();
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            report(CallBackState.ERROR);
        }
    }

    public void resume() {
        mPlayWhenPrepared = true;
        if (mPrepared) {
            start();
        }
    }

    public void pause() {
        mPlayWhenPrepared = false;
        mHandler.removeCallbacks(mProgressTask);
        if (mPrepared && getMediaPlayer().isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void seekTo(int position) {
        if (mPrepared) {
            getMediaPlayer().seekTo(position);
            report(CallBackState.PROGRESS);
        }
    }

    private void start() {
        mMediaPlayer.start();
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    private void report(CallBackState state) {
        if (MediaPlayerHelperCallBack != null) {
            boolean known = mMediaPlayer != null && mPrepared;
            MediaPlayerHelperCallBack.onCallBack(state,
                    known ? mMediaPlayer.getCurrentPosition() : 0, known ? mMediaPlayer.getDuration() : 0);
        }
    }
}
