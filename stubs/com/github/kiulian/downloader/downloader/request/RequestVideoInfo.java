// Stand-in for the youtube-downloader library's video info request.
package com.github.kiulian.downloader.downloader.request;

import com.github.kiulian.downloader.downloader.client.ClientType;

public class RequestVideoInfo {
    public final String videoId;
    public ClientType clientType;

    public RequestVideoInfo(String videoId) {
        this.videoId = videoId;
    }
}
