/*
 * Handles the search request's outcome. A failure posts the failed-search step. A response body is
 * read to a string on the network thread, then posted with that string for parsing on the UI
 * thread.
 */
package com.kunminx.musipro34.k_ui.k_page;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp calls back on a worker thread, so view changes are posted to the UI thread.
 */
class JmdSearchCallback implements Callback {
    public final SearchFragment fragment;

    public JmdSearchCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void onFailure(Call call, IOException iOException) {
        // getActivity is null once the fragment is detached. The catch swallows the resulting
        // exception, so in that case the failure is never shown.
        try {
            this.fragment.getActivity().runOnUiThread(new JmdSearchFailedRunnable(this));
        } catch (Exception unused) {
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read once here and cannot be read again.
        String string = response.body().string();
        // The string has already been read at this point, so a failure to post loses only the
        // result, not an open body.
        try {
            this.fragment.getActivity().runOnUiThread(new JmdSearchResultRunnable(this, string));
        } catch (Exception unused) {
            // If posting the parse step throws, the empty state is posted instead. With a null
            // activity both posts fail and the result is dropped.
            try {
                this.fragment.getActivity().runOnUiThread(new JmdShowNoMusicRunnable(this));
            } catch (Exception unused2) {
            }
        }
    }
}
