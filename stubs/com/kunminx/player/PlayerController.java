// Stand-in for the player library's PlayerController: plays the queue of PlayingInfoManager through MediaPlayerHelper and publishes its state as LiveData.
package com.kunminx.player;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.kunminx.player.bean.dto.ChangeMusic;
import com.kunminx.player.bean.dto.PlayingMusic;
import com.kunminx.player.contract.IServiceNotifier;
import com.kunminx.player.helper.MediaPlayerHelper;

public class PlayerController<B extends BaseAlbumItem, M extends BaseMusicItem> {
    public PlayingInfoManager<B, M> mPlayingInfoManager;
    /** The track changed: title, artist, cover. */
    public MutableLiveData<ChangeMusic> changeMusicLiveData;
    /** Progress of the current track. */
    public MutableLiveData<PlayingMusic> playingMusicLiveData;
    /** True while paused or stopped. */
    public MutableLiveData<Boolean> pauseLiveData;
    public MutableLiveData<PlayingInfoManager.RepeatMode> playModeLiveData;
    public PlayingMusic<B, M> mCurrentPlay;
    public ChangeMusic<B, M> mChangeMusic;
    public IServiceNotifier mIServiceNotifier;
    /** The next playAudio loads the current track from its start instead of resuming. */
    public boolean mIsChangingPlayingMusic;
    private Context mContext;

    public void setChangingPlayingMusic(boolean changing) {
        mIsChangingPlayingMusic = changing;
        M music = mPlayingInfoManager.getCurrentPlayingMusic();
        if (changing && music != null) {
            mChangeMusic.setBaseInfo(music);
            changeMusicLiveData.setValue(mChangeMusic);
            mCurrentPlay.setBaseInfo(music);
            mCurrentPlay.setProgress(0, 0);
            playingMusicLiveData.setValue(mCurrentPlay);
        }
    }

    /** Starts the current track (from its start after a change), or resumes it after a pause. */
    public void playAudio(Context context) {
        M music = mPlayingInfoManager.getCurrentPlayingMusic();
        if (music == null) {
            return;
        }
        mContext = context;
        MediaPlayerHelper helper = MediaPlayerHelper.getInstance(context);
        helper.MediaPlayerHelperCallBack = this::onPlayerEvent;
        // Set before the helper starts, so that a load error's pause stands.
        pauseLiveData.setValue(false);
        if (mIsChangingPlayingMusic) {
            mIsChangingPlayingMusic = false;
            helper.play(music.getUrl());
        } else {
            helper.resume();
        }
        if (mIServiceNotifier != null) {
            mIServiceNotifier.notifyService(true);
        }
    }

    public void pauseAudio(Context context) {
        MediaPlayerHelper.getInstance(context).pause();
        pauseLiveData.setValue(true);
    }

    /** The next track of the playing list; after the last one comes the first. */
    public void playNext(Context context) {
        mPlayingInfoManager.countNextIndex();
        setChangingPlayingMusic(true);
        playAudio(context);
    }

    public void changeMode() {
        playModeLiveData.setValue(mPlayingInfoManager.changeMode());
    }

    public void setSeek(Context context, int position) {
        MediaPlayerHelper.getInstance(context).seekTo(position);
    }

    private void onPlayerEvent(MediaPlayerHelper.CallBackState state, int position, int duration) {
        switch (state) {
            case PREPARED:
            case PROGRESS:
                mCurrentPlay.setProgress(position, duration);
                playingMusicLiveData.setValue(mCurrentPlay);
                break;
            case COMPLETE:
                if (mPlayingInfoManager.mRepeatMode == PlayingInfoManager.RepeatMode.SINGLE_CYCLE) {
                    setChangingPlayingMusic(true);
                    playAudio(mContext);
                } else {
                    playNext(mContext);
                }
                break;
            case ERROR:
                mIsChangingPlayingMusic = true;
                pauseLiveData.setValue(true);
                break;
        }
    }
}
