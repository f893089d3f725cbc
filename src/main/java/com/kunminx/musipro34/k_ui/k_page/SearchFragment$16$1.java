package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

//vk

class SearchFragment$16$1 implements Runnable {
    public final SearchFragment$16 this$1;

    public SearchFragment$16$1(SearchFragment$16 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Failure result for the vk search: stops the spinner and shows the vk empty state. Touches
     * views, so it must run on the UI thread.
     */
    @Override
    public void run() {
        this.this$1.this$0.mBinding.pbSearchLoading.setVisibility(View.GONE);
        this.this$1.this$0.mBinding.noMusicVk.setVisibility(View.VISIBLE);
    }
}
