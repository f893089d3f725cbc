// Stand-in for the youtube-downloader library's YoutubeException.
package com.github.kiulian.downloader;

public class YoutubeException extends Exception {
    public YoutubeException(String message, Throwable cause) {
        super(message, cause);
    }
}
