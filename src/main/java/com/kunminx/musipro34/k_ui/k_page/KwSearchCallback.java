/*
 * Receives the KW search response on OkHttp's worker thread and hands it to the UI thread. A
 * success reads the body and posts KwSearchResultRunnable with it; a failure posts
 * KwSearchFailedRunnable. Neither path checks the HTTP status, so an error page goes to the parser
 * and ends there as a JSON failure.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp calls back on a worker thread, so every view change is posted to the UI thread.
 */
class KwSearchCallback implements Callback {
    public final SearchFragment fragment;

    public KwSearchCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void onFailure(Call call, IOException iOException) {
        try {
            // Exceptions from posting are swallowed, so a detached fragment gets no view update.
            this.fragment.getActivity().runOnUiThread(new KwSearchFailedRunnable(this));
        } catch (Exception unused) {
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so its whole text is handed to the parser.
        String string = response.body().string();
        Log.e("", string);
        try {
            // If the fragment is detached, getActivity() is null and the response is dropped.
            this.fragment.getActivity().runOnUiThread(new KwSearchResultRunnable(this, string));
        } catch (Exception unused) {
        }
    }
}
