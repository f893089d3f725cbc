// Stand-in for the youtube-downloader library's format: a url and its mime type.
package com.github.kiulian.downloader.model.videos.formats;

public class Format {
    public final String url;
    public final String mimeType;

    public Format(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }
}
