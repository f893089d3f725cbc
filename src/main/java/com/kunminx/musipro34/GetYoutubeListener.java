/*
 * Callback pair: parsed video info on success, or a bare failure signal.
 */
package com.kunminx.musipro34;

import com.github.kiulian.downloader.model.videos.VideoInfo;

public interface GetYoutubeListener {
    void onGet(VideoInfo videoInfo);

    void onError();
}
