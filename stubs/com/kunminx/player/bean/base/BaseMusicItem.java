// Stand-in for the player library's BaseMusicItem: one track (id, title, artist, cover, stream url, source site).
package com.kunminx.player.bean.base;

import java.io.Serializable;

public class BaseMusicItem<A extends BaseArtistItem> implements Serializable {

    /** The site a track was found on. */
    public enum Type {
        YOUTUBE, VK, KW
    }

    private String musicId;
    private String title;
    private String url;
    private String coverImg;
    private String imgThumUrl;
    private String album;
    private A artist;
    private Type type;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setImgThumUrl(String imgThumUrl) {
        this.imgThumUrl = imgThumUrl;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public A getArtist() {
        return artist;
    }

    public void setArtist(A artist) {
        this.artist = artist;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
