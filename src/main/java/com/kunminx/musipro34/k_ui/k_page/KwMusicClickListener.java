/*
 * Handles a tap on a KW row. It calls Constants.showAd(), puts the fragment into its loading
 * state, and enqueues the row's prepared request on the shared OkHttp client, with
 * KwMusicPlayCallback taking the answer. The holder is passed on as it is, so the row's position
 * is read only when the response arrives.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.Constants;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Row click for the KW list. It shows an ad and the loading state, then sends the request prepared
 * for this row.
 */
public final class KwMusicClickListener implements View.OnClickListener {
    /**
     * Holds the row adapter; its fragment field supplies the loading UI.
     */
    public final KwMusicAdapter task;
    public final Request request;
    public final K_TestAlbum.TestMusic music;
    public final RecyclerView.ViewHolder holder;

    public KwMusicClickListener(KwMusicAdapter task, Request request, K_TestAlbum.TestMusic music, RecyclerView.ViewHolder holder) {
        super();
        this.task = task;
        this.request = request;
        this.music = music;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Constants.showAd();
        this.task.fragment.showLoading();

        // Each tap enqueues a new call, so repeated taps run parallel requests, and each ends in
        // playback or an error toast.
        Call call = Constants.getOkhttpClient().newCall(this.request);
        call.enqueue(new KwMusicPlayCallback(this.task, this.music, this.holder));
    }
}
