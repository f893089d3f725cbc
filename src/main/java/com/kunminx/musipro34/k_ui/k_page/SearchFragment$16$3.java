package com.kunminx.musipro34.k_ui.k_page;

class SearchFragment$16$3 implements Runnable {
    public final SearchFragment$16 this$1;

    public SearchFragment$16$3(SearchFragment$16 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Same result as the failure path. 8 is View.GONE and 0 is View.VISIBLE.
     */
    @Override
    public void run() {
        this.this$1.this$0.mBinding.pbSearchLoading.setVisibility(8);
        this.this$1.this$0.mBinding.noMusicVk.setVisibility(0);
    }
}
