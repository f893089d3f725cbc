// Stand-in for the youtube-downloader library's entry point: gives the video info parser.
package com.github.kiulian.downloader;

import com.github.kiulian.downloader.parser.ParserImpl;

public class YoutubeDownloader {
    public final ParserImpl parser = new ParserImpl();
}
