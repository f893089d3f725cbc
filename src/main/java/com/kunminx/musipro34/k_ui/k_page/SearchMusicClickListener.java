/*
 * One click handler shared by several search-result adapters. A constructor records a branch code,
 * the owning adapter, the track and an extra object, and onClick switches on that code. Most
 * branches play straight away when the track already has a URL: they build a K_TestAlbum from the
 * matching SearchFragment list and call K_PlayerManager.playAudio at the row's adapter position.
 * For the Juc, Kg and Youtube codes, a missing URL instead shows loading and starts a background
 * lookup whose listener finishes playback. The Kw branch sends an OkHttp request and hands the
 * result to KwMusicDownloadCallback.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.GetYoutubeVideoTask;
import com.kunminx.musipro34.K_App;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_player.K_PlayerManager;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_GetVideoStreamTask;

import okhttp3.Request;

public final class SearchMusicClickListener implements View.OnClickListener {
    /**
     * This is the branch selector read by onClick; the typed constructors fix it at 2 or 4, and
     * the general constructor takes it from the caller.
     */
    public final int classId;
    /**
     * Raw adapter type; each branch casts it to the concrete adapter class for its code.
     */
    public final SimpleBaseBindingAdapter owner;
    public final K_TestAlbum.TestMusic music;
    /**
     * Holds a RecyclerView.ViewHolder for every code except 4, where it holds the OkHttp Request.
     */
    public final Object extra;

    /**
     * The value of i must match the adapter type or the cast in onClick throws: 0 for
     * JucMusicAdapter, 1 for KgMusicAdapter, 3 for YoutubeMusicAdapter. Any value other than 0 to 4
     * falls to the default branch, which casts owner to JmdMusicAdapter.
     */
    public SearchMusicClickListener(SimpleBaseBindingAdapter adapter, K_TestAlbum.TestMusic testMusic, RecyclerView.ViewHolder viewHolder, int i) {
        this.classId = i;
        this.owner = adapter;
        this.music = testMusic;
        this.extra = viewHolder;
    }

    /**
     * Code 2 route for VkMusicAdapter; the String argument is not stored.
     */
    public SearchMusicClickListener(VkMusicAdapter searchFragment, K_TestAlbum.TestMusic testMusic, String str, RecyclerView.ViewHolder viewHolder) {
        this.classId = 2;
        this.owner = searchFragment;
        this.music = testMusic;
        this.extra = viewHolder;
    }

    /**
     * Code 4 route for KwMusicAdapter; no ViewHolder is kept, and extra carries the request
     * instead.
     */
    public SearchMusicClickListener(KwMusicAdapter searchFragment, Request request, K_TestAlbum.TestMusic testMusic) {
        this.classId = 4;
        this.owner = searchFragment;
        this.extra = request;
        this.music = testMusic;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.extra;
                K_TestAlbum.TestMusic testMusic = this.music;
                JucMusicAdapter jucMusicAdapter = (JucMusicAdapter) this.owner;
                SearchFragment searchFragment = jucMusicAdapter.fragment;
                Constants.showAd();
                // A null or empty URL sends the tap to an async lookup whose listener sets the URL
                // and starts playback itself, so this method returns without playing.
                if (testMusic.getUrl() == null || "".equals(testMusic.getUrl())) {
                    searchFragment.showLoading();
                    // A TubeEngine equal to "2" selects GetYoutubeVideoTask with a
                    // GetYoutubeListener; any other value selects K_GetVideoStreamTask with a
                    // K_GetDesiredStreamListener and a false flag.
                    if (K_App.getFreeMusic().TubeEngine.equals("2")) {
                        new GetYoutubeVideoTask(testMusic.getMusicId(), new JucMusicPlayListener(jucMusicAdapter, testMusic, viewHolder)).executeInParallel();
                        return;
                    } else {
                        new K_GetVideoStreamTask(testMusic.getMusicId(), new JucMusicPlayStreamListener(jucMusicAdapter, testMusic, viewHolder), false).executeInParallel();
                        return;
                    }
                }
                // With the URL already known, loading is cleared and the whole mJucMusiclist is
                // loaded, so the tapped position indexes into it; the fourth row plays index 3.
                searchFragment.disa();
                K_TestAlbum k_TestAlbum = new K_TestAlbum();
                k_TestAlbum.setMusics(searchFragment.mJucMusiclist);
                K_PlayerManager k_PlayerManager = K_PlayerManager.sManager;
                k_PlayerManager.loadAlbum(k_TestAlbum);
                k_PlayerManager.playAudio(viewHolder.getAdapterPosition());
                return;
            case 1:
                K_TestAlbum.TestMusic testMusic2 = this.music;
                RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) this.extra;
                KgMusicAdapter kgMusicAdapter = (KgMusicAdapter) this.owner;
                SearchFragment searchFragment2 = kgMusicAdapter.fragment;
                Constants.showAd();
                // The Kg branch always uses GetYoutubeVideoTask, whatever TubeEngine holds.
                if (testMusic2.getUrl() == null || "".equals(testMusic2.getUrl())) {
                    searchFragment2.showLoading();
                    new GetYoutubeVideoTask(testMusic2.getMusicId(), new KgMusicPlayListener(kgMusicAdapter, testMusic2, viewHolder2)).executeInParallel();
                    return;
                }
                // When the URL is known, the album is built from mKGMusiclist and the tapped
                // position is played.
                K_TestAlbum k_TestAlbum2 = new K_TestAlbum();
                k_TestAlbum2.setMusics(searchFragment2.mKGMusiclist);
                K_PlayerManager k_PlayerManager2 = K_PlayerManager.sManager;
                k_PlayerManager2.loadAlbum(k_TestAlbum2);
                k_PlayerManager2.playAudio(viewHolder2.getAdapterPosition());
                return;
            case 2:
                RecyclerView.ViewHolder viewHolder3 = (RecyclerView.ViewHolder) this.extra;
                K_TestAlbum.TestMusic testMusic3 = this.music;
                VkMusicAdapter vkAdapter = (VkMusicAdapter) this.owner;
                Constants.showAd();
                // Vk items have no lookup path. The loading toast shows first, and a missing URL
                // ends the tap with a second toast instead of resolving it.
                ToastUtils.show("Loading song");
                if (testMusic3.getUrl() == null || testMusic3.getUrl().isEmpty()) {
                    ToastUtils.show("Song does not exist");
                    return;
                }
                K_TestAlbum k_TestAlbum3 = new K_TestAlbum();
                k_TestAlbum3.setMusics(vkAdapter.fragment.mVKMusiclist);
                K_PlayerManager k_PlayerManager3 = K_PlayerManager.sManager;
                k_PlayerManager3.loadAlbum(k_TestAlbum3);
                k_PlayerManager3.playAudio(viewHolder3.getAdapterPosition());
                return;
            case 3:
                RecyclerView.ViewHolder viewHolder4 = (RecyclerView.ViewHolder) this.extra;
                K_TestAlbum.TestMusic testMusic4 = this.music;
                YoutubeMusicAdapter youtubeAdapter = (YoutubeMusicAdapter) this.owner;
                SearchFragment searchFragment3 = youtubeAdapter.fragment;
                Constants.showAd();
                if (testMusic4.getUrl() == null || "".equals(testMusic4.getUrl())) {
                    searchFragment3.showLoading();
                    // This branch picks its resolver by the same TubeEngine rule as case 0, with
                    // YoutubeMusicAdapter callbacks.
                    if (K_App.getFreeMusic().TubeEngine.equals("2")) {
                        new GetYoutubeVideoTask(testMusic4.getMusicId(), new YoutubeMusicPlayListener(youtubeAdapter, testMusic4, viewHolder4)).executeInParallel();
                        return;
                    } else {
                        new K_GetVideoStreamTask(testMusic4.getMusicId(), new YoutubeMusicPlayStreamListener(youtubeAdapter, testMusic4, viewHolder4), false).executeInParallel();
                        return;
                    }
                }
                // When the URL is already set, playback uses mYoutubeMusiclist at the tapped
                // position.
                K_TestAlbum k_TestAlbum4 = new K_TestAlbum();
                k_TestAlbum4.setMusics(searchFragment3.mYoutubeMusiclist);
                K_PlayerManager k_PlayerManager4 = K_PlayerManager.sManager;
                k_PlayerManager4.loadAlbum(k_TestAlbum4);
                k_PlayerManager4.playAudio(viewHolder4.getAdapterPosition());
                return;
            case 4:
                K_TestAlbum.TestMusic testMusic5 = this.music;
                Request request = (Request) this.extra;
                KwMusicAdapter listAdapter = (KwMusicAdapter) this.owner;
                // This branch calls Constants.showDownload rather than showAd, then shows loading
                // before the request is enqueued.
                Constants.showDownload();
                listAdapter.fragment.showLoading();
                // OkHttp's enqueue returns at once and runs the call in the background;
                // KwMusicDownloadCallback gets the response or failure along with the adapter and
                // track.
                Constants.getOkhttpClient().newCall(request).enqueue(new KwMusicDownloadCallback(listAdapter, testMusic5));
                return;
            default:
                RecyclerView.ViewHolder viewHolder5 = (RecyclerView.ViewHolder) this.extra;
                K_TestAlbum.TestMusic testMusic6 = this.music;
                // Like the Vk branch, this one has no lookup: a missing URL ends with "Song does
                // not exist", otherwise playback uses mJMDMusiclist at the tapped position.
                JmdMusicAdapter jmdAdapter = (JmdMusicAdapter) this.owner;
                SearchFragment searchFragment4 = jmdAdapter.fragment;
                Constants.showAd();
                ToastUtils.show("Loading song");
                if (testMusic6.getUrl() == null || testMusic6.getUrl().isEmpty()) {
                    ToastUtils.show("Song does not exist");
                    return;
                }
                K_TestAlbum k_TestAlbum5 = new K_TestAlbum();
                k_TestAlbum5.setMusics(searchFragment4.mJMDMusiclist);
                K_PlayerManager k_PlayerManager5 = K_PlayerManager.sManager;
                k_PlayerManager5.loadAlbum(k_TestAlbum5);
                k_PlayerManager5.playAudio(viewHolder5.getAdapterPosition());
                return;
        }
    }
}
