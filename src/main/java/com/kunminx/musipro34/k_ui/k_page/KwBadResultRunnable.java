/*
 * Reaches the fragment two links deep, through the KwSearchResultRunnable that failed to parse and
 * its callback. It replaces the KW loading bar with the KW empty view and is created from that
 * runnable's JSONException handler.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

class KwBadResultRunnable implements Runnable {
    public final KwSearchResultRunnable runnable;

    public KwBadResultRunnable(KwSearchResultRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Posted when the body is not the expected JSON; it ends in the same state as a network
     * failure.
     */
    public final void run() {
        this.runnable.callback.fragment.mBinding.pbKwLoading.setVisibility(View.GONE);
        this.runnable.callback.fragment.mBinding.noMusicKw.setVisibility(View.VISIBLE);
    }
}
