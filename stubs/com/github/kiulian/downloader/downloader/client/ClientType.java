// Stand-in for the youtube-downloader library's client types.
package com.github.kiulian.downloader.downloader.client;

public enum ClientType {
    WEB_PARENT_TOOLS
}
