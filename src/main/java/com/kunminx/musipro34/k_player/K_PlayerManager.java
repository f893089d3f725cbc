/*
 * Single shared player facade: a static block builds one PlayerController with an empty
 * PlayingInfoManager, fresh LiveData holders and zeroed progress, and the methods then drive that
 * controller. loadAlbum fills the album-order and shuffled lists; playAudio, playNext and
 * playPrevious move the two indexes and start playback; clear stops and releases the media player.
 * mAlbumIndex always indexes the album-order list, while mPlayIndex is a position in
 * getPlayingList(). The three playback methods swallow every exception.
 */
package com.kunminx.musipro34.k_player;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.player.PlayerController;
import com.kunminx.player.PlayingInfoManager;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.kunminx.player.bean.dto.ChangeMusic;
import com.kunminx.player.bean.dto.PlayingMusic;
import com.kunminx.player.helper.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.Collections;

public class K_PlayerManager {
    public static final K_PlayerManager sManager;
    /**
     * Passed to the controller and MediaPlayerHelper on each call but not set here; assign it
     * before playback or clear.
     */
    public Context mContext;

    public PlayerController mController;

    static {
        // Fields are wired before any method can run, so the indexes start at 0 over two empty
        // lists.
        sManager = new K_PlayerManager();
        PlayerController controller = new PlayerController<>();

        PlayingInfoManager playingInfoManager = new PlayingInfoManager<>();
        playingInfoManager.mPlayIndex = 0;
        playingInfoManager.mAlbumIndex = 0;
        playingInfoManager.mOriginPlayingList = new ArrayList<>();
        playingInfoManager.mShufflePlayingList = new ArrayList<>();

        controller.mPlayingInfoManager = playingInfoManager;
        controller.changeMusicLiveData = new MutableLiveData<>();
        controller.playingMusicLiveData = new MutableLiveData<>();
        controller.pauseLiveData = new MutableLiveData<>();
        controller.playModeLiveData = new MutableLiveData<>();
        controller.mCurrentPlay = new PlayingMusic<>("00:00", "00:00");
        controller.mChangeMusic = new ChangeMusic<>();
        sManager.mController = controller;
    }

    public final void loadAlbum(K_TestAlbum album){
        PlayingInfoManager playingInfoManager = mController.mPlayingInfoManager;
        playingInfoManager.mMusicAlbum = album;
        ArrayList originPlayingList = playingInfoManager.mOriginPlayingList;
        // The lists are reused across albums, so clearing first keeps tracks of the previous album
        // from staying.
        originPlayingList.clear();
        // An empty album leaves nothing to play: both indexes stay at 0.
        originPlayingList.addAll(playingInfoManager.mMusicAlbum.getMusics());
        ArrayList shufflePlayingList = playingInfoManager.mShufflePlayingList;
        shufflePlayingList.clear();
        shufflePlayingList.addAll(originPlayingList);
        Collections.shuffle(shufflePlayingList);
        playingInfoManager.mAlbumIndex = 0;
        // Example: album [A,B,C] shuffled to [C,A,B]; if getPlayingList() returns the shuffled
        // list, mPlayIndex becomes 1, the position of A.
        playingInfoManager.mPlayIndex = originPlayingList.isEmpty() ? 0 : playingInfoManager.getPlayingList()
                .indexOf(originPlayingList.get(playingInfoManager.mAlbumIndex));
        mController.setChangingPlayingMusic(true);
    }

    public final void playAudio(int position){
        try {
            PlayingInfoManager playingInfoManager = mController.mPlayingInfoManager;
            // This is an album-order index. It is assigned after the lookup, so a position outside
            // the album leaves both indexes as they were.
            playingInfoManager.mPlayIndex = playingInfoManager.getPlayingList()
                    .indexOf(playingInfoManager.mOriginPlayingList.get(position));
            playingInfoManager.mAlbumIndex = position;
            mController.setChangingPlayingMusic(true);
            mController.playAudio(mContext);
        } catch (Exception ignored) {
        }
    }

    public final void playNext(){
        try {
            BaseMusicItem currentPlayingMusic = sManager.getCurrentPlayingMusic();
            // With nothing current, neither the restart nor the advance runs.
            if (currentPlayingMusic != null) {
                // Network sources restart the current track before moving on
                if (currentPlayingMusic.getUrl().contains("http") || currentPlayingMusic.getUrl().contains("https")) {
                    try {
                        mController.setChangingPlayingMusic(true);
                        mController.playAudio(mContext);
                    } catch (Exception ignored) {
                    }
                }
                // Runs even after the restart above, so a network track is replayed and then
                // advanced.
                mController.playNext(mContext);
            }
        } catch (Exception ignored) {
        }
    }

    public final void playPrevious(){
        try {
            PlayingInfoManager playingInfoManager = mController.mPlayingInfoManager;
            int playIndex = playingInfoManager.mPlayIndex;
            // Wraps backwards: with 4 tracks, index 0 goes to 3 and index 2 goes to 1.
            if (playIndex == 0) {
                playingInfoManager.mPlayIndex = playingInfoManager.getPlayingList().size() - 1;
            } else {
                playingInfoManager.mPlayIndex = playIndex - 1;
            }
            // Re-derived after the move so both indexes name the track now reported as current.
            playingInfoManager.mAlbumIndex = playingInfoManager.mOriginPlayingList.indexOf(playingInfoManager.getCurrentPlayingMusic());
            mController.setChangingPlayingMusic(true);
            mController.playAudio(mContext);
        } catch (Exception ignored) {
        }
    }

    /**
     * Not guarded by try, so a failing helper call reaches the caller. The media player is stopped
     * before release, and pause is set to true so observers show a paused state.
     */
    public final void clear(){
        MediaPlayerHelper.getInstance(mContext).getMediaPlayer().stop();
        MediaPlayerHelper.getInstance(mContext).getMediaPlayer().release();
        mController.pauseLiveData.setValue(Boolean.TRUE);
        mController.mIsChangingPlayingMusic = true;
        mController.setChangingPlayingMusic(true);
        MediaPlayerHelper.getInstance(mContext).delaySecondTime = 1000;
        MediaPlayerHelper.instance.MediaPlayerHelperCallBack = null;
        if (mController.mIServiceNotifier != null) {
            mController.mIServiceNotifier.notifyService(false);
        }
    }

    /**
     * Throws ClassCastException if the current item isn't a TestMusic.
     */
    public final K_TestAlbum.TestMusic getCurrentPlayingMusic(){
        return (K_TestAlbum.TestMusic) mController.mPlayingInfoManager.getCurrentPlayingMusic();
    }
}
