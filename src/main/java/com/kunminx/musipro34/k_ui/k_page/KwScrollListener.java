/*
 * Pages the KW list: whenever a scroll event leaves the last row fully visible, it calls the
 * fragment's getKWMusicList(). Unlike the JUC and Kg listeners, it shows no spinner of its own.
 */
package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class KwScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;

    public KwScrollListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // No field is checked first here, so paging rests on getKWMusicList alone. An empty list
        // also triggers it.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() ==
                recyclerView.getLayoutManager().getItemCount() - 1) {
            this.fragment.getKWMusicList();
        }
    }
}
