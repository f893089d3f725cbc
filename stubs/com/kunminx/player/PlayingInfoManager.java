// Stand-in for the player library's PlayingInfoManager: the queue (album order and a shuffled copy), the position in it and the repeat mode.
package com.kunminx.player;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.ArrayList;
import java.util.List;

public class PlayingInfoManager<B extends BaseAlbumItem, M extends BaseMusicItem> {

    public enum RepeatMode {
        LIST_CYCLE, SINGLE_CYCLE, RANDOM
    }

    public B mMusicAlbum;
    /** Position in getPlayingList(). */
    public int mPlayIndex;
    /** Position in mOriginPlayingList (album order). */
    public int mAlbumIndex;
    public ArrayList<M> mOriginPlayingList;
    public ArrayList<M> mShufflePlayingList;
    public RepeatMode mRepeatMode = RepeatMode.LIST_CYCLE;

    /** The shuffled copy in RANDOM mode, else the album order. */
    public List<M> getPlayingList() {
        return mRepeatMode == RepeatMode.RANDOM ? mShufflePlayingList : mOriginPlayingList;
    }

    /** Null while nothing valid is queued. */
    public M getCurrentPlayingMusic() {
        List<M> list = getPlayingList();
        return mPlayIndex >= 0 && mPlayIndex < list.size() ? list.get(mPlayIndex) : null;
    }

    /** Moves one step on in the playing list, wrapping from the last track to the first. */
    public void countNextIndex() {
        int size = getPlayingList().size();
        mPlayIndex = size == 0 ? 0 : (mPlayIndex + 1) % size;
        mAlbumIndex = mOriginPlayingList.indexOf(getCurrentPlayingMusic());
    }

    /** LIST_CYCLE -> SINGLE_CYCLE -> RANDOM -> LIST_CYCLE, keeping the current track current. */
    public RepeatMode changeMode() {
        M current = getCurrentPlayingMusic();
        mRepeatMode = RepeatMode.values()[(mRepeatMode.ordinal() + 1) % RepeatMode.values().length];
        if (current != null) {
            mPlayIndex = getPlayingList().indexOf(current);
        }
        return mRepeatMode;
    }
}
