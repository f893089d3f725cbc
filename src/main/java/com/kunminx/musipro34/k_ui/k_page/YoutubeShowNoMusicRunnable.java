/*
 * Runnable that ends a YouTube load in its empty state by hiding the YouTube spinner and showing
 * noMusicYt.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

//yt


class YoutubeShowNoMusicRunnable implements Runnable {
    /**
     * Held only to reach the fragment's binding.
     */
    public final SearchFragment fragment;

    public YoutubeShowNoMusicRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Empty-state result for the YouTube list. Touches views, so it must be posted to the UI
        // thread.
        this.fragment.mBinding.pbYoutubeLoading.setVisibility(View.GONE);
        this.fragment.mBinding.noMusicYt.setVisibility(View.VISIBLE);
    }
}
