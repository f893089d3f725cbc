/*
 * Swaps the KW loading bar for the KW empty view, reaching both through KwSearchCallback's
 * fragment. KwSearchCallback posts it from onFailure.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

class KwSearchFailedRunnable implements Runnable {
    public final KwSearchCallback callback;

    public KwSearchFailedRunnable(KwSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the UI thread after a failed request: stop the spinner and show the empty state.
     */
    public final void run() {
        this.callback.fragment.mBinding.pbKwLoading.setVisibility(View.GONE);
        this.callback.fragment.mBinding.noMusicKw.setVisibility(View.VISIBLE);
    }
}
