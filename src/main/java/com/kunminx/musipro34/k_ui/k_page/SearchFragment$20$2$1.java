package com.kunminx.musipro34.k_ui.k_page;

class SearchFragment$20$2$1 implements Runnable {
    public final /* synthetic */ SearchFragment$20$2 this$2;

    public SearchFragment$20$2$1(SearchFragment$20$2 searchFragment202) {
        this.this$2 = searchFragment202;
    }

    /**
     * Posted when the body is not the expected JSON; it ends in the same state as a network
     * failure.
     */
    public final void run() {
        this.this$2.this$1.this$0.mBinding.pbKwLoading.setVisibility(8);
        this.this$2.this$1.this$0.mBinding.noMusicKw.setVisibility(0);
    }
}
