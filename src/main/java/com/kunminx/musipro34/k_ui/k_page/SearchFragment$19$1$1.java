package com.kunminx.musipro34.k_ui.k_page;

import com.kunminx.musipro34.k_util.ToastUtils;

class SearchFragment$19$1$1 implements Runnable {
    final SearchFragment$19$1 callback;

    /**
     * Posted from the failure callback. It clears the loading state and asks the user to retry.
     */
    @Override
    public final void run() {
        this.callback.task.this$0.disa();
        ToastUtils.show("Loading failed, please try again");
    }

    public SearchFragment$19$1$1(SearchFragment$19$1 callback) {
        super();
        this.callback = callback;
    }
}
