/*
 * Immutable record of one search result: title, artist, id and image address, each exposed both as
 * a public final field and through a getter, so callers may read either way.
 */
package com.kunminx.musipro34.k_util;

/**
 * One YouTube search result as K_Pager builds it; the search screen turns it into a TestMusic.
 * artist holds the uploader, or the "mm:ss" duration outside music search.
 */
public class K_Music {
    public final String title;
    public final String artist;
    public final String id;
    public final String imageUrl;

    public K_Music(String title, String artist, String id, String url, String imageUrl) {
        this.title = title;
        this.artist = artist;
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
