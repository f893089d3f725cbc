/*
 * Receives the resolved VideoInfo for a YouTube row that is being downloaded. onGet picks a URL
 * from it, writes the URL into the track, stores the track as the fragment's currentMusic and
 * calls download(). Any exception in those steps, and also onError, shows a retry toast and calls
 * disa().
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.kunminx.musipro34.GetYoutubeListener;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.ToastUtils;

import java.util.LinkedList;

/**
 * Download path for a YouTube row. It resolves a playable URL, stores the track as currentMusic,
 * then starts the download.
 */
class YoutubeMusicDownloadListener implements GetYoutubeListener {
    public final YoutubeMusicAdapter adapter;
    public final K_TestAlbum.TestMusic testMusic;

    public YoutubeMusicDownloadListener(YoutubeMusicAdapter adapter, K_TestAlbum.TestMusic testMusic) {
        this.adapter = adapter;
        this.testMusic = testMusic;
    }

    @Override
    public void onGet(VideoInfo videoInfo) {
        try {
            // Only index 0 is ever read, so the list's order decides which audio format is used.
            LinkedList<AudioFormat> audioFormats = videoInfo.audioFormats();
            // Prefers the first audio-only format. With none, it falls back to the best format
            // that has both video and audio.
            testMusic.setUrl(audioFormats.isEmpty() ? videoInfo.bestVideoWithAudioFormat().url : audioFormats.get(0).url);
            // download() takes no arguments, so currentMusic must be set before it is called.
            this.adapter.fragment.currentMusic = testMusic;
            // A failure here ends like onError: a toast, and the loading dialog closes.
            this.adapter.fragment.download();
        } catch (Exception e) {
            // If download() throws, currentMusic has already been set and keeps this track.
            ToastUtils.show("Please try again");
            this.adapter.fragment.disa();
        }
    }

    @Override
    public void onError() {
        ToastUtils.show("Please try again");
        this.adapter.fragment.disa();
    }
}
