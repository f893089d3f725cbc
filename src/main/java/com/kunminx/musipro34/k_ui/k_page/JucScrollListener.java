/*
 * Pages the JUC list. On every scroll event it checks whether the last row is fully in view. If
 * the fragment holds a getYoutubeMusic source, it shows pbJucLoading and starts another
 * GetJucMusic task in parallel.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class JucScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;

    public JucScrollListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The next page loads only when the last row is fully visible and getYoutubeMusic is set.
        // An empty list counts as being at the end.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1 && this.fragment.getYoutubeMusic != null) {
            // The spinner is shown before the task starts, so it covers the load.
            this.fragment.mBinding.pbJucLoading.setVisibility(View.VISIBLE);
            // Each scroll event that meets the condition starts a new task, because this listener
            // keeps no in-flight flag.
            fragment.new GetJucMusic(fragment.getYoutubeMusic).executeInParallel();
        }
    }
}
