package com.kunminx.musipro34.k_ui.k_page;

class SearchFragment$22$3 implements Runnable {
    public final /* synthetic */ SearchFragment$22 this$1;

    public SearchFragment$22$3(SearchFragment$22 searchFragment22) {
        this.this$1 = searchFragment22;
    }

    /**
     * Fallback when posting the parse step failed; it ends in the same state as a network failure.
     */
    public final void run() {
        this.this$1.this$0.mBinding.pbJmdLoading.setVisibility(8);
        this.this$1.this$0.mBinding.noMusicJmd.setVisibility(0);
    }
}
