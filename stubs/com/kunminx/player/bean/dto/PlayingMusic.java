// Stand-in for the player library's PlayingMusic: the progress of the current track.
package com.kunminx.player.bean.dto;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;

public class PlayingMusic<B extends BaseAlbumItem, M extends BaseMusicItem> extends ChangeMusic<B, M> {
    private int duration;
    private int playerPosition;

    /**
     * Both time strings are dropped here; the library's PlayingMusic keeps them.
     */
    public PlayingMusic(String nowTime, String allTime) {
    }

    /** Sets both positions in milliseconds. */
    public void setProgress(int playerPosition, int duration) {
        this.playerPosition = playerPosition;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }
}
