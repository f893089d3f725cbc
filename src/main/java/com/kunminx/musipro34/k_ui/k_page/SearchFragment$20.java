package com.kunminx.musipro34.k_ui.k_page;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp calls back on a worker thread, so every view change is posted to the UI thread.
 */
class SearchFragment$20 implements Callback {
    public final /* synthetic */ SearchFragment this$0;

    public SearchFragment$20(SearchFragment searchFragment) {
        this.this$0 = searchFragment;
    }

    public final void onFailure(Call call, IOException iOException) {
        try {
            this.this$0.getActivity().runOnUiThread(new SearchFragment$20$1(this));
        } catch (Exception unused) {
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so its whole text is handed to the parser.
        String string = response.body().string();
        Log.e("", string);
        try {
            // If the fragment is detached, getActivity() is null and the response is dropped.
            this.this$0.getActivity().runOnUiThread(new SearchFragment$20$2(this, string));
        } catch (Exception unused) {
        }
    }
}
