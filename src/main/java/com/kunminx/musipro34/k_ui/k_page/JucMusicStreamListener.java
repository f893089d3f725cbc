/*
 * Download-side stream callback for Juc items. On success it stores the stream URI as the item's
 * URL, makes the item SearchFragment.currentMusic and calls download. On failure it shows a retry
 * toast and calls disa.
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_GetDesiredStreamListener;
import com.kunminx.musipro34.k_youtube.K_StreamMetaData;

class JucMusicStreamListener implements K_GetDesiredStreamListener {
    public final JucMusicAdapter adapter;
    public final K_TestAlbum.TestMusic item;

    public JucMusicStreamListener(JucMusicAdapter adapter, K_TestAlbum.TestMusic testMusic) {
        this.adapter = adapter;
        this.item = testMusic;
    }

    @Override
    public final void onGetDesiredStream(K_StreamMetaData k_StreamMetaData) {
        String uri = k_StreamMetaData.uri.toString();
        K_TestAlbum.TestMusic testMusic = this.item;
        testMusic.setUrl(uri);
        // download() takes no arguments, and currentMusic is assigned immediately before it.
        adapter.fragment.currentMusic = testMusic;
        adapter.fragment.download();
    }

    @Override
    public final void onGetDesiredStreamError() {
        ToastUtils.show("Please try again");
        adapter.fragment.disa();
    }
}
