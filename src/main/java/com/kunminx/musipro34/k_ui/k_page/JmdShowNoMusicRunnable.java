/*
 * Hides the JMD loading bar and shows the JMD empty view through the callback's fragment.
 * JmdSearchResultRunnable calls its run() directly, without posting it, when a page fails to
 * parse.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

class JmdShowNoMusicRunnable implements Runnable {
    public final JmdSearchCallback callback;

    public JmdShowNoMusicRunnable(JmdSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Fallback when posting the parse step failed; it ends in the same state as a network failure.
     */
    public final void run() {
        this.callback.fragment.mBinding.pbJmdLoading.setVisibility(View.GONE);
        this.callback.fragment.mBinding.noMusicJmd.setVisibility(View.VISIBLE);
    }
}
