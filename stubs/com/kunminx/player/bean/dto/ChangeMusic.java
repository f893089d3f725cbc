// Stand-in for the player library's ChangeMusic: what the panel shows of the track that is now current.
package com.kunminx.player.bean.dto;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;

public class ChangeMusic<B extends BaseAlbumItem, M extends BaseMusicItem> {
    private String title;
    private String summary;
    private String img;

    public void setBaseInfo(M music) {
        title = music.getTitle();
        summary = music.getArtist() == null ? null : music.getArtist().getName();
        img = music.getCoverImg();
    }

    public String getTitle() {
        return title;
    }

    /** The artist name. */
    public String getSummary() {
        return summary;
    }

    /** The cover image url. */
    public String getImg() {
        return img;
    }
}
