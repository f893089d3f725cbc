/*
 * Reaches the fragment through KwMusicDownloadCallback and its adapter, calls the fragment's
 * disa() and then shows a retry toast. It is posted to the UI thread by that callback.
 */
package com.kunminx.musipro34.k_ui.k_page;

import com.kunminx.musipro34.k_util.ToastUtils;

class KwDownloadFailedRunnable implements Runnable {
    final KwMusicDownloadCallback callback;

    /**
     * Posted from the failure callback. It clears the loading state and asks the user to retry.
     */
    @Override
    public final void run() {
        this.callback.task.fragment.disa();
        ToastUtils.show("Loading failed, please try again");
    }

    public KwDownloadFailedRunnable(KwMusicDownloadCallback callback) {
        super();
        this.callback = callback;
    }
}
