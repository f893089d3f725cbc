/*
 * K_GetDesiredStreamListener form of the Juc play path. It takes the URI from K_StreamMetaData as
 * the item's URL, loads SearchFragment.mJucMusiclist as a new K_TestAlbum into K_PlayerManager and
 * plays the tapped row's position. Both callbacks call fragment.disa.
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_GetDesiredStreamListener;
import com.kunminx.musipro34.k_youtube.K_StreamMetaData;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

class JucMusicPlayStreamListener implements K_GetDesiredStreamListener {
    public final JucMusicAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final K_TestAlbum.TestMusic item;

    public JucMusicPlayStreamListener(JucMusicAdapter adapter, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = testMusic;
        this.holder = viewHolder;
    }

    @Override
    public final void onGetDesiredStream(K_StreamMetaData k_StreamMetaData) {
        adapter.fragment.disa();
        // There is no try block here, so any exception while reading the metadata propagates out
        // of this callback.
        String uri = k_StreamMetaData.uri.toString();
        BaseMusicItem baseMusicItem = this.item;
        baseMusicItem.setUrl(uri);
        K_TestAlbum k_TestAlbum = new K_TestAlbum();
        BaseArtistItem baseArtistItem = new K_TestAlbum.TestArtist();
        // playAudio receives the row's adapter position, so this list's order has to match the
        // adapter's rows.
        k_TestAlbum.setMusics(adapter.fragment.mJucMusiclist);
        baseArtistItem.setName("");
        k_TestAlbum.setArtist(baseArtistItem);
        baseMusicItem.setArtist(baseArtistItem);
        K_PlayerManager k_PlayerManager = K_PlayerManager.sManager;
        k_PlayerManager.loadAlbum(k_TestAlbum);
        RecyclerView.ViewHolder viewHolder = this.holder;
        // A recycled or removed holder reports NO_POSITION; in that case nothing plays and a "Play
        // failed" toast appears.
        if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            k_PlayerManager.playAudio(viewHolder.getAdapterPosition());
        } else {
            ToastUtils.show("Play failed");
        }
    }

    @Override
    public final void onGetDesiredStreamError() {
        ToastUtils.show("Please try again");
        adapter.fragment.disa();
    }
}
