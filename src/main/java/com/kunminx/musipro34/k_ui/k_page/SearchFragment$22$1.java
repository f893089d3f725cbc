package com.kunminx.musipro34.k_ui.k_page;

class SearchFragment$22$1 implements Runnable {
    public final /* synthetic */ SearchFragment$22 this$1;

    public SearchFragment$22$1(SearchFragment$22 searchFragment22) {
        this.this$1 = searchFragment22;
    }

    /**
     * After a network failure, stop the spinner and show the empty state on the UI thread.
     */
    public final void run() {
        this.this$1.this$0.mBinding.pbJmdLoading.setVisibility(8);
        this.this$1.this$0.mBinding.noMusicJmd.setVisibility(0);
    }
}
