/*
 * Plays a tapped YouTube row once its stream URI has been resolved. It calls disa(), stores the
 * URI string as the track URL and builds an album from mYoutubeMusiclist with one blank artist
 * shared by the album and the track. It then loads that album into the shared player and plays the
 * row's current adapter position. The error callback shows a toast and calls disa().
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_GetDesiredStreamListener;
import com.kunminx.musipro34.k_youtube.K_StreamMetaData;

/**
 * Same play flow as the VideoInfo listener, fed by a stream URI. Here nothing is wrapped in try,
 * so an exception leaves this method.
 */
class YoutubeMusicPlayStreamListener implements K_GetDesiredStreamListener {
    public final YoutubeMusicAdapter adapter;
    public final K_TestAlbum.TestMusic testMusic;
    public final RecyclerView.ViewHolder holder;

    public YoutubeMusicPlayStreamListener(YoutubeMusicAdapter adapter, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.testMusic = testMusic;
        this.holder = viewHolder;
    }

    @Override
    public void onGetDesiredStream(K_StreamMetaData data) {
        // disa() is called before any work, so it is called even if playback fails.
        this.adapter.fragment.disa();

        // A null data or uri throws at this point, after disa() has run, so the loading state is
        // closed but nothing plays.
        String url = data.uri.toString();
        K_TestAlbum.TestMusic testMusic = this.testMusic;
        testMusic.setUrl(url);
        K_TestAlbum album = new K_TestAlbum();
        K_TestAlbum.TestArtist artist = new K_TestAlbum.TestArtist();
        album.setMusics(this.adapter.fragment.mYoutubeMusiclist);
        // The blank artist set here replaces the tapped track's own artist as well as becoming the
        // album's artist.
        artist.setName("");
        album.setArtist(artist);
        testMusic.setArtist(artist);
        // If sManager is null, loadAlbum throws out of this method, and no toast is shown, unlike
        // the VideoInfo path.
        K_PlayerManager instance = K_PlayerManager.sManager;
        instance.loadAlbum(album);
        RecyclerView.ViewHolder viewHolder = this.holder;
        // -1 means the row has left the adapter. The position indexes the album built from
        // mYoutubeMusiclist.
        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            instance.playAudio(viewHolder.getAdapterPosition());
        } else {
            ToastUtils.show("Play failed");
        }
    }

    @Override
    public void onGetDesiredStreamError() {
        // The error path shows the toast first and then calls disa().
        ToastUtils.show("Please try again");
        this.adapter.fragment.disa();
    }
}
