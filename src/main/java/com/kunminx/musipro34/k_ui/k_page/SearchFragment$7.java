package com.kunminx.musipro34.k_ui.k_page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SearchFragment$7 extends RecyclerView.OnScrollListener {
    public final /* synthetic */ SearchFragment this$0;

    public SearchFragment$7(SearchFragment searchFragment) {
        this.this$0 = searchFragment;
    }

    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // No field is checked first here, so paging rests on getKWMusicList alone. An empty list
        // also triggers it.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() ==
                recyclerView.getLayoutManager().getItemCount() - 1) {
            this.this$0.getKWMusicList();
        }
    }
}
