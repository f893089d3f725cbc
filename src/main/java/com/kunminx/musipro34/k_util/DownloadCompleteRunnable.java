/*
 * When run, shows a completion toast through the shared ToastUtils instance.
 */
package com.kunminx.musipro34.k_util;

class DownloadCompleteRunnable implements Runnable {

    @Override
    public final void run() {
        ToastUtils.show("Download Complete");
    }
}
