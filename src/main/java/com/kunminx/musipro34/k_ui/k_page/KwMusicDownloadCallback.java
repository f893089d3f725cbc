/*
 * OkHttp callback for a KW row's download request; both methods run on an OkHttp worker thread. On
 * failure it blanks the item's URL and posts KwDownloadFailedRunnable. On success it uses the body
 * text as the URL, makes the item the fragment's currentMusic and calls the fragment's download().
 * An unsuccessful status is closed and sent through onFailure, so both kinds of failure end the
 * same way.
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_util.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Download callback for a KW row. The whole body of a successful response is used as the track URL.
 */
class KwMusicDownloadCallback implements Callback {
    public final KwMusicAdapter task;
    public final K_TestAlbum.TestMusic music;

    public KwMusicDownloadCallback(final KwMusicAdapter task, final K_TestAlbum.TestMusic music) {
        this.task = task;
        this.music = music;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        final SearchFragment fragment = task.fragment;
        // The URL is blanked so a failed track does not keep an old address.
        music.setUrl("");

        try {
            // getActivity() is null once the fragment is detached, so this line throws and the
            // catch takes over.
            fragment.getActivity().runOnUiThread(new KwDownloadFailedRunnable(this));
        } catch (Exception e1) {
            // With no activity, disa() is called directly on the network thread.
            fragment.disa();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // An error status carries no url: it ends as a failed request does.
        if (!response.isSuccessful()) {
            // Closing releases the connection, since this path never reads the body.
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // string() reads the whole body and closes it, and it can be called only once per
        // response.
        final String url = response.body().string();
        final SearchFragment fragment = task.fragment;
        // disa() runs on OkHttp's thread before the body is checked in any way.
        fragment.disa();

        try {
            music.setUrl(url);
            // currentMusic is set just before download(), which takes no arguments.
            fragment.currentMusic = music;
            // The download starts from the network thread. A failure prints the stack trace and
            // shows a toast.
            fragment.download();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("No data");
        }

    }

}
