package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

//yt


class SearchFragment$18 implements Runnable {
    public final SearchFragment this$0;

    public SearchFragment$18(SearchFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        // Empty-state result for the YouTube list. Touches views, so it must be posted to the UI
        // thread.
        this.this$0.mBinding.pbYoutubeLoading.setVisibility(View.GONE);
        this.this$0.mBinding.noMusicYt.setVisibility(View.VISIBLE);
    }
}
