/*
 * Receives a resolved stream for a YouTube row that is being downloaded. It writes the URI string
 * into the track, sets the track as the fragment's currentMusic and calls download(). The error
 * callback shows a retry toast and calls disa().
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_GetDesiredStreamListener;
import com.kunminx.musipro34.k_youtube.K_StreamMetaData;

/**
 * Download path fed by a stream URI instead of VideoInfo. The URI string becomes the track URL
 * before the download starts.
 */
class YoutubeMusicStreamListener implements K_GetDesiredStreamListener {
    public final YoutubeMusicAdapter adapter;
    public final K_TestAlbum.TestMusic testMusic;

    public YoutubeMusicStreamListener(YoutubeMusicAdapter adapter, K_TestAlbum.TestMusic testMusic) {
        this.adapter = adapter;
        this.testMusic = testMusic;
    }

    @Override
    public void onGetDesiredStream(K_StreamMetaData data) {
        // A null data or uri throws here, and nothing in this method catches it.
        String url = data.uri.toString();
        K_TestAlbum.TestMusic testMusic = this.testMusic;
        testMusic.setUrl(url);
        // download() takes no arguments, so currentMusic must be set before it is called.
        this.adapter.fragment.currentMusic = testMusic;
        // On this success path disa() is never called here.
        this.adapter.fragment.download();
    }

    @Override
    public void onGetDesiredStreamError() {
        ToastUtils.show("Please try again");
        this.adapter.fragment.disa();
    }
}
