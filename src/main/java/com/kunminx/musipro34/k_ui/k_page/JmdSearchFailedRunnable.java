/*
 * Hides the JMD loading bar and shows the JMD empty view, reaching both through the callback's
 * fragment binding, so it has to run on the UI thread.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

class JmdSearchFailedRunnable implements Runnable {
    public final JmdSearchCallback callback;

    public JmdSearchFailedRunnable(JmdSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * After a network failure, stop the spinner and show the empty state on the UI thread.
     */
    public final void run() {
        this.callback.fragment.mBinding.pbJmdLoading.setVisibility(View.GONE);
        this.callback.fragment.mBinding.noMusicJmd.setVisibility(View.VISIBLE);
    }
}
