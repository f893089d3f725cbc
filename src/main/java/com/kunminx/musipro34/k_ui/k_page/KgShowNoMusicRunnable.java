/*
 * Holds the fragment directly, where the JMD and KW runnables reach it through a callback. When
 * run on the UI thread it swaps the kg loading bar for the kg empty view.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

//kg搜索
class KgShowNoMusicRunnable implements Runnable {
    public final SearchFragment fragment;

    public KgShowNoMusicRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posted to the UI thread when the kg search ends without results: stops the kg spinner and
     * shows the kg empty state.
     */
    @Override
    public void run() {
        this.fragment.mBinding.pbKgLoading.setVisibility(View.GONE);
        this.fragment.mBinding.noMusicKg.setVisibility(View.VISIBLE);

    }
}
