/*
 * GetYoutubeListener for the Juc download path. On success it picks a URL from the returned
 * VideoInfo, stores it on the item, makes that item SearchFragment.currentMusic and calls
 * download. On error it shows a retry toast and calls fragment.disa.
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.kunminx.musipro34.GetYoutubeListener;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.ToastUtils;

import java.util.List;

class JucMusicDownloadListener implements GetYoutubeListener {
    public final JucMusicAdapter adapter;
    public final K_TestAlbum.TestMusic item;

    public JucMusicDownloadListener(JucMusicAdapter adapter, K_TestAlbum.TestMusic testMusic) {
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
            // disa runs first, so it has already been called even if URL selection below throws.
            adapter.fragment.disa();
            List<AudioFormat> audioFormats = videoInfo.audioFormats();
            // The first audio-only format wins when one exists; an empty audio list falls back to
            // bestVideoWithAudioFormat. For example, two audio formats give the first one's URL.
            testMusic.setUrl(audioFormats.isEmpty() ? videoInfo.bestVideoWithAudioFormat().url : audioFormats.get(0).url);
            // download() takes no arguments, and currentMusic is assigned just before it.
            adapter.fragment.currentMusic = testMusic;
            adapter.fragment.download();
        } catch (Exception unused) {
            ToastUtils.show("No data");
        }
    }
}
