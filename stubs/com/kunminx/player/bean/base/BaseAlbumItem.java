// Stand-in for the player library's BaseAlbumItem: the list of tracks the player queues, in album order.
package com.kunminx.player.bean.base;

import java.io.Serializable;
import java.util.List;

public class BaseAlbumItem<M extends BaseMusicItem, A extends BaseArtistItem> implements Serializable {
    private List<M> musics;
    private BaseArtistItem artist;

    public List<M> getMusics() {
        return musics;
    }

    public void setMusics(List<M> musics) {
        this.musics = musics;
    }

    public void setArtist(BaseArtistItem artist) {
        this.artist = artist;
    }
}
