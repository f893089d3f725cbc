/*
 * Adds a shortcut that runs the task on the shared thread pool executor, so several tasks can run
 * at once instead of one after another.
 */
package com.kunminx.musipro34.k_youtube;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

public abstract class K_AsyncTaskParallel<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    @SuppressLint("NewApi")
    public final void executeInParallel() {
        // Passes null as the params array.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }
}
