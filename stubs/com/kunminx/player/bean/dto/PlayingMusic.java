// Stand-in for the player library's PlayingMusic: the progress of the current track.
package com.kunminx.player.bean.dto;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;

public class PlayingMusic<B extends BaseAlbumItem, M extends BaseMusicItem> extends ChangeMusic<B, M> {
    private String nowTime;
    private String allTime;
    private int duration;
    private int playerPosition;

    public PlayingMusic(String nowTime, String allTime) {
        this.nowTime = nowTime;
        this.allTime = allTime;
    }

    /** Sets both positions in milliseconds and their "mm:ss" texts. */
    public void setProgress(int playerPosition, int duration) {
        this.playerPosition = playerPosition;
        this.duration = duration;
        nowTime = format(playerPosition);
        allTime = format(duration);
    }

    private static String format(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getAllTime() {
        return allTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }
}
