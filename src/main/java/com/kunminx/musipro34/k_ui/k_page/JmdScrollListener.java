package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class JmdScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;

    public JmdScrollListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // An empty list also matches, since both sides are -1 (NO_POSITION, and 0 - 1). The check
        // runs again on every scroll event while the last row is fully visible.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
            SearchFragment searchFragment = this.fragment;
            searchFragment.getClass();
            searchFragment.getJMDMusic(this.fragment.searchKey);
        }
    }
}
