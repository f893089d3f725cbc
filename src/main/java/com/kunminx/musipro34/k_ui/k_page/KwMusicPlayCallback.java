/*
 * Receives the answer to a KW row's play request on an OkHttp worker thread. A non-success status
 * is closed and treated as a failure, and a failure posts KwPlayFailedRunnable. A success reads
 * the body as text, calls disa(), and posts KwMusicPlayRunnable with that text. The adapter, item
 * and holder given at construction are passed on unchanged to those runnables.
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Play callback for a KW row. The body is read on OkHttp's thread; playback is posted to the UI
 * thread.
 */
class KwMusicPlayCallback implements Callback {
    public final KwMusicAdapter task;
    public final K_TestAlbum.TestMusic music;
    /**
     * Kept so the play position is read when the response arrives, not when the row was tapped.
     */
    public final RecyclerView.ViewHolder holder;

    public KwMusicPlayCallback(KwMusicAdapter task, K_TestAlbum.TestMusic music, RecyclerView.ViewHolder holder) {
        this.task = task;
        this.music = music;
        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        SearchFragment fragment = this.task.fragment;
        try {
            fragment.getActivity().runOnUiThread(new KwPlayFailedRunnable(this));
        } catch (Exception e2) {
            // If the activity is gone, disa() is called directly on the worker thread instead.
            fragment.disa();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // An error status carries no url: it ends as a failed request does.
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // An OkHttp body can be read only once, so it is read here and handed on as a string.
        final String json = response.body().string();
        SearchFragment fragment = this.task.fragment;
        // disa() runs off the UI thread before posting, so it is called even if posting fails.
        fragment.disa();
        try {
            fragment.getActivity().runOnUiThread(new KwMusicPlayRunnable(this, json));
        } catch (Exception e) {
            // A failed post calls disa() a second time, and the body text is then dropped.
            fragment.disa();
        }
    }
}
