package com.kunminx.musipro34.k_ui.k_page;

class VkShowNoMusicRunnable implements Runnable {
    public final VkSearchCallback callback;

    public VkShowNoMusicRunnable(VkSearchCallback callback) {
        this.callback = callback;
    }

    /**
     * Same result as the failure path. 8 is View.GONE and 0 is View.VISIBLE.
     */
    @Override
    public void run() {
        this.callback.fragment.mBinding.pbSearchLoading.setVisibility(8);
        this.callback.fragment.mBinding.noMusicVk.setVisibility(0);
    }
}
