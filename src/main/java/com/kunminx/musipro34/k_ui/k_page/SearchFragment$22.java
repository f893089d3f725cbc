package com.kunminx.musipro34.k_ui.k_page;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp calls back on a worker thread, so view changes are posted to the UI thread.
 */
class SearchFragment$22 implements Callback {
    public final /* synthetic */ SearchFragment this$0;

    public SearchFragment$22(SearchFragment searchFragment) {
        this.this$0 = searchFragment;
    }

    public final void onFailure(Call call, IOException iOException) {
        try {
            this.this$0.getActivity().runOnUiThread(new SearchFragment$22$1(this));
        } catch (Exception unused) {
        }
    }

    public final void onResponse(Call call, Response response) throws IOException {
        // The body is read once here and cannot be read again.
        String string = response.body().string();
        try {
            this.this$0.getActivity().runOnUiThread(new SearchFragment$22$2(this, string));
        } catch (Exception unused) {
            // If posting the parse step throws, the empty state is posted instead. With a null
            // activity both posts fail and the result is dropped.
            try {
                this.this$0.getActivity().runOnUiThread(new SearchFragment$22$3(this));
            } catch (Exception unused2) {
            }
        }
    }
}
