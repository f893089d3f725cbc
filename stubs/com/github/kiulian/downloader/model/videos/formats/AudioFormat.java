// Stand-in for the youtube-downloader library's audio-only format.
package com.github.kiulian.downloader.model.videos.formats;

public class AudioFormat extends Format {
    public AudioFormat(String url, String mimeType) {
        super(url, mimeType);
    }
}
