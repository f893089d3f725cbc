/*
 * Caches each delivered result in mData, so a restart delivers it again instead of loading again.
 * Reset stops the loader, cancels any running load and empties the cache.
 */
package com.kunminx.musipro34.dao;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loader that keeps its last result and hands it out again when loading restarts.
 */
public abstract class WrappedAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

    public Object mData;

    protected WrappedAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    public final void deliverResult(Object data) {
        // After a reset the result is dropped, so a late background result cannot refill the
        // emptied cache.
        if (isReset()) return;
        mData = data;
        super.deliverResult((D) data);
    }

    @Override
    public final void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }

    @Override
    public final void onStartLoading() {
        super.onStartLoading();
        // A cached result short-circuits the start, so no new background load runs while mData
        // holds a value.
        if (null != mData) {
            deliverResult(mData);
            return;
        }
        // Reached only when mData is null, so this always forces a load. takeContentChanged runs
        // first either way and clears any pending change.
        if (takeContentChanged() || null == mData) {
            forceLoad();
        }
    }

    @Override
    public final void onStopLoading() {
        super.onStopLoading();
        cancelLoad();
    }
}
