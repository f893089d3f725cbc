/*
 * Last step of a KW row tap, run on the UI thread. It stores the response text as the item's URL
 * and makes the item currentMusic. It then wraps the fragment's whole mKWMusiclist in a new
 * K_TestAlbum, loads it into K_PlayerManager.sManager, and plays the holder's current adapter
 * position.
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_util.ToastUtils;

class KwMusicPlayRunnable implements Runnable {
    final KwMusicPlayCallback callback;
    final String json;

    /**
     * Runs on the UI thread. The body string becomes the track URL, the whole KW list is loaded as
     * an album, and the tapped position plays.
     */
    @Override
    public final void run() {
        KwMusicAdapter task = this.callback.task;
        K_TestAlbum.TestMusic music = this.callback.music;

        try {
            music.setUrl(this.json);
            task.fragment.currentMusic = music;
            K_TestAlbum album = new K_TestAlbum();
            album.setMusics(task.fragment.mKWMusiclist);
            K_PlayerManager player = K_PlayerManager.sManager;
            // Any exception in these steps, such as a null sManager, ends in the No data toast
            // rather than a crash.
            player.loadAlbum(album);
            // getAdapterPosition() is -1 if the row left the adapter during the request.
            if (this.callback.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read a second time here; both reads happen on the UI thread, so
                // they return the same value.
                player.playAudio(this.callback.holder.getAdapterPosition());
            } else {
                ToastUtils.show("Play failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("No data");
        }

    }

    public KwMusicPlayRunnable(KwMusicPlayCallback callback, String json) {
        super();
        this.callback = callback;
        this.json = json;
    }
}
