package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

//kg搜索
class SearchFragment$13 implements Runnable {
    public final SearchFragment this$0;

    public SearchFragment$13(SearchFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Posted to the UI thread when the kg search ends without results: stops the kg spinner and
     * shows the kg empty state.
     */
    @Override
    public void run() {
        this.this$0.mBinding.pbKgLoading.setVisibility(View.GONE);
        this.this$0.mBinding.noMusicKg.setVisibility(View.VISIBLE);

    }
}
