/*
 * GetYoutubeListener for playing a tapped Kg row that had no URL. It sets the item's URL from
 * VideoInfo, builds a K_TestAlbum over SearchFragment.mKGMusiclist with a blank-named artist,
 * loads it into the shared K_PlayerManager and plays the row's adapter position. Errors and
 * exceptions surface as toasts.
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.RecyclerView;

import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.kunminx.musipro34.GetYoutubeListener;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.util.List;

class KgMusicPlayListener implements GetYoutubeListener {
    public final KgMusicAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final K_TestAlbum.TestMusic item;

    public KgMusicPlayListener(KgMusicAdapter adapter, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = testMusic;
        this.holder = viewHolder;
    }

    @Override
    public final void onError() {
        ToastUtils.show("Please try again");
        adapter.fragment.disa();
    }

    @Override
    public final void onGet(VideoInfo videoInfo) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        BaseMusicItem baseMusicItem = this.item;
        try {
            // disa is the first step inside the try, so loading is cleared before format selection
            // can fail.
            adapter.fragment.disa();
            List<AudioFormat> audioFormats = videoInfo.audioFormats();
            // The first audio-only format is preferred; an empty list falls back to the best
            // combined video-and-audio format.
            baseMusicItem.setUrl(audioFormats.isEmpty() ? videoInfo.bestVideoWithAudioFormat().url : audioFormats.get(0).url);
            K_TestAlbum k_TestAlbum = new K_TestAlbum();
            BaseArtistItem baseArtistItem = new K_TestAlbum.TestArtist();
            // The whole Kg result list becomes the album, so the adapter position passed to
            // playAudio indexes into it; the fifth row plays index 4.
            k_TestAlbum.setMusics(adapter.fragment.mKGMusiclist);
            baseArtistItem.setName("");
            k_TestAlbum.setArtist(baseArtistItem);
            baseMusicItem.setArtist(baseArtistItem);
            K_PlayerManager k_PlayerManager = K_PlayerManager.sManager;
            k_PlayerManager.loadAlbum(k_TestAlbum);
            // When the holder reports NO_POSITION, the album is still loaded but nothing is played
            // and no message is shown.
            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                k_PlayerManager.playAudio(viewHolder.getAdapterPosition());
            }
        } catch (Exception unused) {
            ToastUtils.show("No data");
        }
    }
}
