/*
 * GetYoutubeListener for downloading a Kg result. It chooses a URL from the VideoInfo, stores it
 * on the item, sets SearchFragment.currentMusic and calls download. Both the error callback and
 * any exception inside onGet show a retry toast and call disa.
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.kunminx.musipro34.GetYoutubeListener;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.ToastUtils;

import java.util.List;

class KgMusicDownloadListener implements GetYoutubeListener {
    public final KgMusicAdapter adapter;
    public final K_TestAlbum.TestMusic item;

    public KgMusicDownloadListener(KgMusicAdapter adapter, K_TestAlbum.TestMusic testMusic) {
        this.adapter = adapter;
        this.item = testMusic;
    }

    @Override
    public final void onError() {
        ToastUtils.show("Please try again");
        adapter.fragment.disa();
    }

    @Override
    public final void onGet(VideoInfo videoInfo) {
        K_TestAlbum.TestMusic testMusic = this.item;
        try {
            List<AudioFormat> audioFormats = videoInfo.audioFormats();
            // The first audio format is used if there is one, otherwise bestVideoWithAudioFormat.
            // For example, three audio formats give the first one's URL, and zero give the
            // combined format's URL.
            testMusic.setUrl(audioFormats.isEmpty() ? videoInfo.bestVideoWithAudioFormat().url : audioFormats.get(0).url);
            adapter.fragment.currentMusic = testMusic;
            adapter.fragment.download();
        } catch (Exception unused) {
            ToastUtils.show("Please try again");
            adapter.fragment.disa();
        }
    }
}
