/*
 * Loads the next page of search results. On every scroll step it compares the last fully visible
 * row with the last row. When they match, it asks the fragment for more results with the current
 * key.
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class JmdScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;

    public JmdScrollListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * The cast below requires the list's layout manager to be a LinearLayoutManager or a subclass
     * of it.
     */
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // An empty list also matches, since both sides are -1 (NO_POSITION, and 0 - 1). The check
        // runs again on every scroll event while the last row is fully visible.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
            fragment.getJMDMusic(fragment.searchKey);
        }
    }
}
