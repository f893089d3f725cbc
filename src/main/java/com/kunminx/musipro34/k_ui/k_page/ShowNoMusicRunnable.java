/*
 * Runnable that swaps SearchFragment's Juc progress bar for its empty-results view; because it
 * changes views, it must run on the main thread.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

class ShowNoMusicRunnable implements Runnable {
    public final SearchFragment fragment;
    public ShowNoMusicRunnable(SearchFragment searchFragment){
        fragment=searchFragment;
    }

    @Override
    public final void run() {
        fragment.mBinding.pbJucLoading.setVisibility(View.GONE);
        fragment.mBinding.noMusicJuc.setVisibility(View.VISIBLE);
    }
}
