/*
 * Reaches the fragment through KwMusicPlayCallback and its adapter, calls disa() to end the
 * loading state, then shows a retry toast. KwMusicPlayCallback posts it to the UI thread.
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.kunminx.musipro34.k_util.ToastUtils;

class KwPlayFailedRunnable implements Runnable {
    final KwMusicPlayCallback callback;

    /**
     * Posted from the failure callback. It clears the loading state and asks the user to retry.
     */
    @Override
    public final void run() {
        this.callback.task.fragment.disa();
        ToastUtils.show("Loading failed, please try again");
    }

    public KwPlayFailedRunnable(KwMusicPlayCallback callback) {
        super();
        this.callback = callback;
    }
}
