/*
 * UI-thread runnable posted when the vk results could not be handed over. It stops the spinner and
 * shows the vk empty state.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

class VkShowNoMusicRunnable implements Runnable {
    /**
     * Held only to reach the fragment's binding.
     */
    public final VkSearchCallback callback;

    public VkShowNoMusicRunnable(VkSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Same result as the failure path.
     */
    @Override
    public void run() {
        this.callback.fragment.mBinding.pbSearchLoading.setVisibility(View.GONE);
        this.callback.fragment.mBinding.noMusicVk.setVisibility(View.VISIBLE);
    }
}
