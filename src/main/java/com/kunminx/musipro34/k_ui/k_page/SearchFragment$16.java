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
class SearchFragment$16 implements Callback {
    public final SearchFragment this$0;

    public SearchFragment$16(SearchFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            // getActivity() is null once the fragment is detached. The exception is swallowed and
            // no view changes.
            this.this$0.getActivity().runOnUiThread(new SearchFragment$16$1(this));
        } catch (Exception e2) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // HTML parsing stays on the network thread; only the selected li elements reach the UI
        // runnable.
        final Elements elements = Parser.parse(response.body().string(), "").select("ul.playlist li");
        try {
            this.this$0.getActivity().runOnUiThread(new SearchFragment$16$2(this, elements));
        } catch (Exception e) {
            try {
                this.this$0.getActivity().runOnUiThread(new SearchFragment$16$3(this));
            } catch (Exception e2) {
            }
        }
    }
}
