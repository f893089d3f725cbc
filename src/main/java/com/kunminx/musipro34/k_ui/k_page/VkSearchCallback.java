/*
 * Receives the vk search response and parses the HTML body with jsoup into the playlist's li
 * elements. It then posts those elements to the UI thread for binding. A network failure posts the
 * failure runnable. If posting the results throws, it tries the no-music runnable instead. Nothing
 * here touches views directly.
 */
package com.kunminx.musipro34.k_ui.k_page;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

/**
 * OkHttp callback for the vk search. Both methods run off the UI thread, so every view change is
 * posted through runOnUiThread.
 */
class VkSearchCallback implements Callback {
    public final SearchFragment fragment;

    public VkSearchCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            // getActivity() is null once the fragment is detached. The exception is swallowed and
            // no view changes.
            this.fragment.getActivity().runOnUiThread(new VkSearchFailedRunnable(this));
        } catch (Exception e2) {
        }
    }

    /**
     * An IOException from reading the body leaves this method before anything is posted, so the
     * spinner is left as it was.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // HTML parsing stays on the network thread; only the selected li elements reach the UI
        // runnable.
        final Elements elements = Parser.parse(response.body().string(), "").select("ul.playlist li");
        try {
            // With a detached fragment this throws. The catch below then tries the no-music
            // runnable, which fails the same way and is swallowed.
            this.fragment.getActivity().runOnUiThread(new VkSearchResultRunnable(this, elements));
        } catch (Exception e) {
            try {
                this.fragment.getActivity().runOnUiThread(new VkShowNoMusicRunnable(this));
            } catch (Exception e2) {
            }
        }
    }
}
