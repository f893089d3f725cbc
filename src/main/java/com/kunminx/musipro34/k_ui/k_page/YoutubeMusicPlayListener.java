/*
 * Receives the VideoInfo for a tapped YouTube row and plays it through the shared player. It first
 * calls disa(), then sets the track's URL. It wraps the fragment's whole mYoutubeMusiclist in a
 * new album with a blank artist and loads that album into K_PlayerManager.sManager. Finally it
 * plays the row's current adapter position. Any failure becomes a toast.
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.RecyclerView;

import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.kunminx.musipro34.GetYoutubeListener;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_util.ToastUtils;

import java.util.LinkedList;

/**
 * Play path for a YouTube row. It resolves a URL, loads the whole YouTube result list as an album
 * and plays the tapped position.
 */
class YoutubeMusicPlayListener implements GetYoutubeListener {
    public final YoutubeMusicAdapter adapter;
    public final K_TestAlbum.TestMusic testMusic;
    public final RecyclerView.ViewHolder holder;

    public YoutubeMusicPlayListener(YoutubeMusicAdapter adapter, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.testMusic = testMusic;
        this.holder = viewHolder;
    }

    @Override
    public void onGet(VideoInfo videoInfo) {
        K_TestAlbum.TestMusic testMusic = this.testMusic;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // disa() runs first, so it is called even when URL resolution or playback below fails.
        this.adapter.fragment.disa();
        try {
            LinkedList<AudioFormat> audioFormats = videoInfo.audioFormats();
            // Only the tapped track gets a resolved URL here. The other tracks in the album keep
            // whatever URL they already had.
            testMusic.setUrl(audioFormats.isEmpty() ? videoInfo.bestVideoWithAudioFormat().url : audioFormats.get(0).url);
            K_TestAlbum album = new K_TestAlbum();
            K_TestAlbum.TestArtist artist = new K_TestAlbum.TestArtist();
            album.setMusics(this.adapter.fragment.mYoutubeMusiclist);
            // The artist name is blank, and the same artist object replaces the tapped track's own
            // artist.
            artist.setName("");
            album.setArtist(artist);
            testMusic.setArtist(artist);
            // sManager is a static field. If it is null, loadAlbum throws a NullPointerException,
            // which the catch below turns into the No data toast.
            K_PlayerManager instance = K_PlayerManager.sManager;
            instance.loadAlbum(album);
            // getAdapterPosition() is -1 once the row has left the adapter. Otherwise it is used
            // as the album index, so the adapter's list must match mYoutubeMusiclist in order.
            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                instance.playAudio(viewHolder.getAdapterPosition());
            } else {
                ToastUtils.show("Play failed");
            }
        } catch (Exception e) {
            // Any exception from the format lookup, album loading or playback ends here. disa()
            // has already run, so only the toast remains to show.
            ToastUtils.show("No data");
        }
    }

    @Override
    public void onError() {
        // On this path the toast is shown before disa(), whereas onGet calls disa() before any
        // other work.
        ToastUtils.show("Please try again");
        this.adapter.fragment.disa();
    }
}
