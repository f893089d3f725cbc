package com.kunminx.musipro34.k_ui.k_page;

class SearchFragment$20$1 implements Runnable {
    public final /* synthetic */ SearchFragment$20 this$1;

    public SearchFragment$20$1(SearchFragment$20 searchFragment20) {
        this.this$1 = searchFragment20;
    }

    /**
     * Runs on the UI thread after a failed request: stop the spinner and show the empty state.
     */
    public final void run() {
        this.this$1.this$0.mBinding.pbKwLoading.setVisibility(8);
        this.this$1.this$0.mBinding.noMusicKw.setVisibility(0);
    }
}
