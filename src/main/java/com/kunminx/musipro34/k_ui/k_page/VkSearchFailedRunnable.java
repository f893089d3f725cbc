/*
 * UI-thread runnable posted by the callback's onFailure that ends the vk search in its failure
 * state.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

//vk

class VkSearchFailedRunnable implements Runnable {
    /**
     * Used only to reach the fragment and its binding.
     */
    public final VkSearchCallback callback;

    public VkSearchFailedRunnable(VkSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Failure result for the vk search: stops the spinner and shows the vk empty state. Touches
     * views, so it must run on the UI thread.
     */
    @Override
    public void run() {
        this.callback.fragment.mBinding.pbSearchLoading.setVisibility(View.GONE);
        this.callback.fragment.mBinding.noMusicVk.setVisibility(View.VISIBLE);
    }
}
