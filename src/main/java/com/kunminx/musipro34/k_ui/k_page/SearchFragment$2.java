package com.kunminx.musipro34.k_ui.k_page;

import androidx.appcompat.widget.SearchView;

import com.kunminx.musipro34.k_ui.IOnItemClickListener;

import java.util.Collections;

/**
 * Handles a tap on a suggestion or history entry.
 */
class SearchFragment$2 implements IOnItemClickListener {
    public final /* synthetic */ SearchFragment this$0;

    public SearchFragment$2(SearchFragment searchFragment) {
        this.this$0 = searchFragment;
    }

    public final void onItemClick(String str) {
        // Passing true submits the query as well as filling the box.
        this.this$0.searchView.setQuery(str, true);
        SearchView searchView = this.this$0.searchView;
        if (null != searchView) {
            searchView.clearFocus();
        }
        // Suggestions are emptied and the panel hidden before the search starts, so stale entries
        // never sit over the results.
        this.this$0.searchHistoryAdapter.submitData(Collections.EMPTY_LIST);
        this.this$0.searchHistoryAdapter.notifyDataSetChanged();
        if (this.this$0.viewSuggestion.getVisibility() == 0) {
            this.this$0.viewSuggestion.setVisibility(8);
        }
        this.this$0.startSearch(str);
    }
}
