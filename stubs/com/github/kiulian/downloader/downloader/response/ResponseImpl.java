// Stand-in for the youtube-downloader library's response: the data, or null with the error.
package com.github.kiulian.downloader.downloader.response;

import com.github.kiulian.downloader.YoutubeException;

public class ResponseImpl<T> {
    private final T data;

    public ResponseImpl(T data, YoutubeException error) {
        // The error is dropped here, whereas the library's response keeps it for error().
        this.data = data;
    }

    public static <T> ResponseImpl<T> from(T data) {
        return new ResponseImpl<>(data, null);
    }

    public T data() {
        return data;
    }
}
